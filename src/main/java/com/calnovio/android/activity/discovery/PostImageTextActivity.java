/*
 * Lets the user write a titled post whose body mixes text and inline images, then publishes it.
 * Photos from the picker are inserted into the rich editor. On publish the images are read back
 * out of the editor and checked for QR codes against a per-user list of allowed strings. They are
 * then uploaded, and the returned ids are sent with the title and flattened text to the talk
 * backend. On success it opens the new talk, broadcasts a finish event and closes itself.
 */
package com.calnovio.android.activity.discovery;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ITalkManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.GroupImageTextEditor;
import com.calnovio.android.util.GsonUtils;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.qrUtil.QrUtils;
import com.calnovio.android.view.dialog.LoginDialog;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostImageTextActivity extends BaseAppActivity implements View.OnClickListener {


    @BindView(R.id.et_new_title)
    EditText etNewTitle;
    @BindView(R.id.et_new_content)
    GroupImageTextEditor etNewContent;
    @BindView(R.id.image_text_down)
    ImageView imageTextDown;
    @BindView(R.id.image_text_phone)
    ImageView imageTextPhone;
    @BindView(R.id.image_ll_down)
    LinearLayout imageLlDown;
    @BindView(R.id.image_ll_phone)
    LinearLayout imageLlPhone;
    @BindView(R.id.sll_view)
    ScrollView sllView;

    private String mLocalAvatarPath = "";
    private View activityRootView;
    /**
     * Whether the soft keyboard is taken to be open; the toggle button reads it to choose hide or
     * show, and the icon is image_text_down while true and image_text_up while false.
     */
    private boolean isSoftShowing = true;
    /**
     * Guards getData so a talk that has posted successfully is not sent again; cleared on success
     * and set back to true on a request error.
     */
    private boolean canPost = true;
    private String mTypeId; // 分类id
    private String title;
    /****
     * 相册相关
     * *******************************/
    private List<PhotoModel> mPhotoList = new ArrayList<>();
    /**
     * Allowed strings for QR content, loaded from a JSON string array in initView; when non-empty,
     * spotQr blocks the post if a decoded QR text contains none of them.
     */
    private List<String> mConfigBean = new ArrayList<>();

    @Override
    protected int getLayout() {
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_image_text_detail;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("话题描述", true);
        initView();

    }

    private void initView() {
        // The key is the login uid with "red_polling_config" appended, so each account has its own
        // list; a missing or empty value keeps the empty list, which turns the QR check off.
        String str = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "red_polling_config", "");
        if (!TextUtils.isEmpty(str)) {
            mConfigBean = GsonUtils.parseJsonArrayWithGson(str, String.class);
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("mTypeId")) {
                mTypeId = getIntent().getStringExtra("mTypeId");
            }
        }
        // The content editor is focused last, so it rather than the title holds focus when the
        // screen opens.
        etNewTitle.requestFocus();
        etNewContent.requestFocus();
        etNewContent.setHint(this, true);
        etNewContent.setOnClickListener(this);
        imageLlDown.setOnClickListener(this);
        imageLlPhone.setOnClickListener(this);

        imageTextDown.setImageResource(R.drawable.image_text_down);

        activityRootView = findViewById(R.id.root_layout);

        // Runs after each layout pass to infer keyboard visibility: the keyboard counts as shown
        // when the part of the root hidden below the visible frame exceeds 15% of its height, e.g.
        // root 2000 px with visible bottom 1200 gives 800 > 300, so shown.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();

                        activityRootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = activityRootView.getRootView()
                                .getHeight();

                        int heightDifference = screenHeight - r.bottom;

                        if (heightDifference > screenHeight * 0.15) {
                            imageTextDown.setImageResource(R.drawable.image_text_down);
                            isSoftShowing = true;
                        } else {
                            imageTextDown.setImageResource(R.drawable.image_text_up);
                            isSoftShowing = false;
                        }

                    }
                });


        // A press that reaches the root layout focuses the content editor and opens the keyboard;
        // returning true consumes the whole gesture.
        activityRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etNewContent.requestFocus();
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_ll_down: {
                // Toggles by the tracked flag, not the measured state; the layout listener resets
                // the flag and icon on the next layout pass.
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                } else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }

            }
            break;

            case R.id.image_ll_phone: {
                callGallery();
            }
            break;
        }
    }


    private void callGallery() {
        if (mPhotoList != null && mPhotoList.size() == 9) {
            mPhotoList.clear();
        }
        // Must run before createFunctionConfig, which is evaluated as an argument below, so the
        // picker limit counts only images still in the editor.
        getImgData();
        PhotoSelect.getInstance().startSelect(this, photoList -> {
            if (photoList != null && photoList.size() > 0) {
                mPhotoList.addAll(photoList);
                List<String> imageList = new ArrayList<>();
                List<FileModel> imageFiles = new ArrayList<>();
                for (PhotoModel photoModel : photoList) {
                    imageList.add(photoModel.getPhotoPath());
                    FileModel fileModel = new FileModel();
                    fileModel.setUrl(photoModel.getPhotoPath());
                    fileModel.setName(photoModel.getPhotoName());
                    fileModel.setImage_id("1");
                    imageFiles.add(fileModel);
                }
                if (imageList.size() > 0) {
                    insertImages(imageFiles);
                }
            }
        }, createFunctionConfig());
    }

    /**
     * The editor may hold 9 images in total, so the picker limit is 9 minus the tracked images,
     * e.g. 3 already inserted leaves 6.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSelectSize = 9;
        if (mPhotoList != null) {
            maxSelectSize = maxSelectSize - mPhotoList.size();
        }
        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Uploads local image paths behind a progress dialog; on success the dialog stays up while
     * getData posts, and on failure it is closed and the error is shown.
     */
    private void sendAvatar(final ArrayList<String> photos) {
        showProgressDialog();
        UploadUtil.sendImageList(photos, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> fileModels) {
                // Joins the non-empty image ids with commas and drops the trailing one, e.g. ids 7
                // and 9 build "7,9," and then "7,9".
                StringBuilder stringIds = new StringBuilder();
                for (FileModel fileModel : fileModels) {
                    if (!TextUtils.isEmpty(fileModel.getImage_id())) {
                        stringIds.append(fileModel.getImage_id()).append(",");
                    }
                }
                stringIds.deleteCharAt(stringIds.length()-1);
                // 最终提交数据
                getData(stringIds.toString());
            }

            @Override
            public void onUploadImageListFailed(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    private void insertImages(List<FileModel> photos) {
        etNewContent.insertImage(photos);
    }

    /**
     * Flattens the editor into the posted content: text pieces are kept in order and each image
     * entry (imageId 1) becomes "[IM_IMG]", e.g. "Hi", image, "there" gives "Hi[IM_IMG]there";
     * entries with neither are skipped.
     */
    private String getEditData() {
        List<EditData> bindList = etNewContent.buildEditData();
        StringBuilder content = new StringBuilder();
        for (EditData bindData : bindList) {
            if (null != bindData.inputStr) {
                content.append(bindData.inputStr);
            } else if (bindData.imageId == 1) {
                content.append("[IM_IMG]");
            }
        }
        return content.toString();
    }

    /**
     * Replaces mPhotoList with one PhotoModel per image entry still in the editor, holding only
     * its local path, so deleted images drop out before picking or uploading.
     */
    private void getImgData() {
        mPhotoList.clear();
        for (EditData bindData : etNewContent.buildEditData()) {
            if (bindData.imageId == 1) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPhotoPath(bindData.localImagePath);
                mPhotoList.add(photoModel);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("发布")
                .setOnMenuItemClickListener(item -> {
                    // Validation and posting run only in the login dialog's completion callback.
                    LoginDialog.builder(this)
                            .setOnCompleteListener(() -> {
                                if (etNewTitle == null || etNewTitle.getText().toString().trim().length() <= 0) {
                                    showToast("请填写您的标题");
                                    return;
                                }
                                // The length counts the flattened content, so each image adds 8
                                // placeholder characters; a body of a single image passes.
                                if (getEditData().trim().length() < 5) {
                                    showToast("相关描述不能少于5个字符");
                                    return;
                                }
                                spotQr();
                            })
                            .build();
                    return false;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * If the editor holds images, their QR codes are decoded before upload; with none, getData
     * runs at once with an empty id string. The progress dialog opened here is closed by the
     * upload or post callbacks.
     */
    private void spotQr() {
        /**
         * 判断是否有二维码的图片、如果有的话则过滤；
         */
        showProgressDialog();
        getImgData();
        ArrayList<String> imgList = new ArrayList<>();
        for (PhotoModel photoModel : mPhotoList) {
            imgList.add(photoModel.getPhotoPath());
        }
        if (imgList.size() > 0) {
            // 二维码
            final boolean[] canPost = {true};
            QrUtils.decodeQRCode(imgList, new QrUtils.Delegate() {
                @Override
                public void onDecodeQRCodeSuccess(List<String> result) {
                    // Each decoded text passes if it contains at least one configured string; the
                    // loop stops at the first text that matches none, leaving the flag false. With
                    // no configured strings or no decoded text, the flag stays true.
                    if (mConfigBean != null && mConfigBean.size() > 0) {
                        // 如果解析结果有二维码
                        if (result != null && result.size() > 0) {
                            for (String temp : result) {
                                for (String str : mConfigBean) {
                                    canPost[0] = temp.contains(str);
                                    if (canPost[0])
                                        break;
                                }
                                if (!canPost[0])
                                    break;
                            }
                        }
                    }
                    if (!canPost[0]) {
                        dismissProgressDialog();
                        showToast("请删除带有二维码的图片");
                        return;
                    } else {
                        sendAvatar(imgList);
                    }
                }

                @Override
                public void onDecodeQRCodeFailure() {
                    // A decode failure does not block the post; the images are uploaded unchecked.
                    sendAvatar(imgList);
                }
            });
        } else {
            getData("");
        }
    }



    private void getData(String imageIds) {
        String content = getEditData();
        if (canPost) {
            ITalkManager talkManager = TalkManager.newInstance();
            String uid = AccountManager.newInstance().getLoginUid();
            talkManager.postTalkData(uid, etNewTitle.getText().toString(), content, imageIds, mTypeId, new IBaseRequestCallback<NewTalkModel>() {
                @Override
                public void onRequestSuccess(NewTalkModel newTalkModel) {
                    StatService.onEvent(PostImageTextActivity.this, "seaTalk_issueSucceed", "海谈发布成功");
                    dismissProgressDialog();
                    canPost = false;
                    TalkDetailActivity.startActivity(PostImageTextActivity.this, newTalkModel.getThread_id());
                    // Finish type 113 is the one PostTalkActivity listens for, so the title step
                    // closes along with this screen.
                    EventBus.getDefault().post(new FinishActivityEvent(113)); //退出发布页
                    finish();
                }

                @Override
                public void onRequestError(int errorCode, String errorMsg) {
                    dismissProgressDialog();
                    showToast(errorMsg);
                    canPost = true;
                }
            });
        }
    }


}
