/*
 * Runs the screen for writing a group post with a title and a body that mixes text and images,
 * then publishes it. The keyboard toggle and the gallery button fill the editor, and getImgData
 * rebuilds mPhotoList from the editor's image entries each time it is needed. Tapping the publish
 * menu item checks the input, then calls spotQr, which decodes QR codes in those images against
 * the keyword list read at start-up. It either blocks the post or uploads the images through
 * sendAvatar, which passes the joined image ids to getData for the final request. isPublishing is
 * set when a publish starts and cleared on each failure path, so only one publish runs at a time.
 */
package com.calnovio.android.activity.discovery;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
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

public class GroupPostImageTextActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * These view fields are package-private so that GroupPostImageTextActivity_ViewBinding can
     * assign them; they are null before binding and after unbind.
     */
    EditText etNewTitle;
    GroupImageTextEditor etNewContent;
    ImageView imageTextDown;
    ImageView imageTextPhone;
    LinearLayout imageLlDown;
    LinearLayout imageLlPhone;
    ScrollView sllView;


    //软键盘是否显示，默认显示
    private boolean isSoftShowing = true;
    /**
     * Read from the "mTypeId" intent extra; it stays null when the extra is absent and is passed
     * unchanged to postAddContent.
     */
    private String mTypeId;
    private View activityRootView;
    /**
     * Set to false after a successful post, so any later getData call sends nothing; an error sets
     * it back to true.
     */
    private boolean canPost = true;
    /**
     * Not reset on success, because the activity finishes right after.
     */
    private boolean isPublishing = false;
    /**
     * Holds only the images still present in the editor, because getImgData clears and refills it
     * before the gallery and QR steps.
     */
    private List<PhotoModel> mPhotoList = new ArrayList<>();

    //二维码内容允许包含的关键字
    private List<String> mConfigBean = new ArrayList<>();

    /**
     * Window features are accepted only before content is set, so the overlay request is made in
     * the method that supplies the layout.
     */
    @Override
    protected int getLayout() {
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_image_text_detail;
    }

    @Override
    protected void initEventAndData() {
        // The key is the logged-in uid followed by "red_polling_config"; a missing or empty value
        // leaves the keyword list empty, and spotQr then lets every decoded QR code pass.
        String config = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "red_polling_config", "");
        if (!TextUtils.isEmpty(config)) {
            mConfigBean = GsonUtils.parseJsonArrayWithGson(config, String.class);
        }
        setupToolbar("话题描述", true);
        initView();
    }

    private void initView() {

        if (getIntent() != null && getIntent().hasExtra("mTypeId")) {
            mTypeId = getIntent().getStringExtra("mTypeId");
        }

        // The content editor requests focus last, so focus ends up there and not on the title.
        etNewTitle.requestFocus();
        etNewContent.requestFocus();
        etNewContent.setHint(this, true);
        etNewContent.setOnClickListener(this);
        imageLlDown.setOnClickListener(this);
        imageLlPhone.setOnClickListener(this);
        imageTextDown.setImageResource(R.drawable.image_text_down);

        activityRootView = findViewById(R.id.root_layout);
        //根据可见区域判断软键盘是否显示
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            //获取可见区域
            activityRootView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = activityRootView.getRootView()
                    .getHeight();

            // Example: a 2000 px tall root whose visible frame ends at 1200 px gives a difference
            // of 800, above 0.15 × 2000 = 300, so the keyboard counts as shown.
            int heightDiffe = screenHeight - r.bottom;
            if (heightDiffe > screenHeight * 0.15) {
                //软键盘显示
                imageTextDown.setImageResource(R.drawable.image_text_down);

                isSoftShowing = true;
            } else {
                //软件盘隐藏：
                imageTextDown.setImageResource(R.drawable.image_text_up);

                isSoftShowing = false;
            }

        });
        // Returning true consumes the whole gesture; any touch-down on the root refocuses the body
        // editor and opens the keyboard.
        activityRootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etNewContent.requestFocus();
                etNewContent.openKeybord();
                imageTextDown.setImageResource(R.drawable.image_text_down);
                isSoftShowing = true;
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_ll_down:
                // The icon and flag change at once here; the layout listener sets them again once
                // the keyboard actually opens or closes.
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                } else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }
                break;
            case R.id.image_ll_phone:
                callGallery();
                break;
        }
    }

    private void callGallery() {
        if (mPhotoList != null && mPhotoList.size() == 9) {//已选满9张时清空重新选择
            mPhotoList.clear();
        }
        // The list is rebuilt before createFunctionConfig is evaluated as an argument, so the
        // picker's limit counts the images currently in the editor.
        getImgData();
        PhotoSelect.getInstance().startSelect(this, list -> {
            List<FileModel> mAddFileModel = new ArrayList<>();
            if (list != null && list.size() > 0) {
                // The picked photos are appended to the rebuilt list and also inserted into the
                // editor as FileModels carrying their local path and name.
                mPhotoList.addAll(list);
                ArrayList<String> mAddStringList = new ArrayList<>();
                for (PhotoModel bean : list) {
                    mAddStringList.add(bean.getPhotoPath());
                    FileModel model = new FileModel();
                    model.setUrl(bean.getPhotoPath());
                    model.setName(bean.getPhotoName());
                    model.setImage_id("1");
                    mAddFileModel.add(model);
                }
                if (mAddStringList.size() > 0) {
                    insertImages(mAddFileModel);
                }
            }
        }, createFunctionConfig());
    }

    /**
     * Derives how many more photos may be picked under a cap of nine: with 3 images already in the
     * editor, the limit is 9 − 3 = 6.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSelectSize;//最大图片可选张数
        if (mPhotoList != null) {
            maxSelectSize = 9 - mPhotoList.size(); //减去已有图片张数
        } else {
            maxSelectSize = 9;
        }
        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)      //是否显示拍照按钮
                .build();
    }

    private void spotQr() {
        //把编辑框中的图片路径取出，然后识别二维码
        getImgData();
        final ArrayList<String> photoPathList = new ArrayList<>();
        for (PhotoModel model : mPhotoList) {
            photoPathList.add(model.getPhotoPath());
        }
        if (photoPathList.size() > 0) {
            // A one-element array lets the anonymous callback update the flag; it starts true, so
            // an empty keyword list or an empty decode result allows the post.
            final boolean[] qrAllowed = {true};
            QrUtils.decodeQRCode(photoPathList, new QrUtils.Delegate() {
                @Override
                public void onDecodeQRCodeSuccess(List<String> result) {
                    // A code passes if it contains at least one keyword, and the first code that
                    // contains none stops the scan. Example: with keywords ["abc"], the codes
                    // "xabcx" and "zzz" give pass, then fail, so the post is blocked.
                    if (mConfigBean != null && mConfigBean.size() > 0 && result != null && result.size() > 0) {
                        for (String code : result) {
                            for (String config : mConfigBean) {
                                qrAllowed[0] = code.contains(config);
                                if (qrAllowed[0]) {
                                    break;
                                }
                            }
                            if (!qrAllowed[0]) {
                                break;
                            }
                        }
                    }
                    if (!qrAllowed[0]) {
                        showToast("请删除带有二维码的图片");
                        // Clearing the flag lets the user publish again after removing the image.
                        isPublishing = false;
                        return;
                    }
                    sendAvatar(photoPathList);
                }

                @Override
                public void onDecodeQRCodeFailure() {
                    sendAvatar(photoPathList);
                }
            });
        } else {
            // With no images, the post goes out directly with an empty image-id string.
            getData("");
        }
    }

    private void sendAvatar(ArrayList<String> mAddStringList) {
        UploadUtil.sendImageList(mAddStringList, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> uploadFileList) {
                // Each non-empty id is added with a leading comma, so ids 11 and 12 give ",11,12";
                // if every id is empty, "" is sent.
                String mImageId = "";
                for (FileModel model : uploadFileList) {
                    if (!TextUtils.isEmpty(model.getImage_id())) {
                        mImageId += "," + model.getImage_id();
                    }
                }
                getData(mImageId);
            }

            @Override
            public void onUploadImageListFailed(String errorMessage) {
                showToast(errorMessage);
                isPublishing = false;
            }
        });
    }

    private void insertImages(List<FileModel> list) {
        etNewContent.insertImage(list);
    }

    /**
     * 拼接自定义编辑框中的数据，图片以[IM_IMG]占位
     * <p>
     * return 自定义编辑框中的数据，用于上传到服务器
     */
    private String getEditData() {
        List<EditData> dataList = etNewContent.buildEditData();
        StringBuilder content = new StringBuilder();
        for (EditData itemData : dataList) {

            // An entry with text is always taken as text; an image with id 1 becomes the [IM_IMG]
            // marker, and any other entry adds nothing.
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imageId == 1) {
                content.append("[IM_IMG]");
            }
        }
        return content.toString();
    }

    /**
     * Refills mPhotoList in editor order from entries with image id 1, keeping only the local
     * path; photo names are not carried over.
     */
    private void getImgData() {
        mPhotoList.clear();
        List<EditData> dataList = etNewContent.buildEditData();
        for (EditData itemData : dataList) {
            if (itemData.imageId == 1) {
                PhotoModel photo = new PhotoModel();
                photo.setPhotoPath(itemData.localImagePath);
                mPhotoList.add(photo);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("发布").setOnMenuItemClickListener(item -> {
            // The checks and the publish run only in the completion listener handed to
            // LoginDialog.
            LoginDialog.builder(GroupPostImageTextActivity.this)
                    .setOnCompleteListener(() -> {
                        if (etNewTitle != null && etNewTitle.getText().toString().trim().length() > 0) {
                            // Placeholders count toward the length, so a body holding only one
                            // image gives "[IM_IMG]", 8 characters, which passes the 5-character
                            // minimum.
                            if (getEditData().trim().length() < 5) {//相关描述不能少于5个字符
                                showToast("相关描述不能少于5个字符");
                            } else if (!isPublishing) {
                                isPublishing = true;
                                spotQr();
                            }
                        } else {
                            showToast("请填写您的标题");
                        }
                    })
                    .build();
            return false;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The body text is rebuilt at send time, so edits made during the QR check or upload are
     * included.
     */
    private void getData(String mImageId) {
        String mContent = getEditData();
        if (canPost) {
            showProgressDialog();
            GroupManager.newInstance().postAddContent(etNewTitle.getText().toString(), mContent, mImageId, mTypeId, new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String bean) {
                    dismissProgressDialog();
                    showToast("发布成功");
                    // Listeners on the default EventBus receive code 124 before this screen
                    // closes.
                    EventBus.getDefault().post(new FinishActivityEvent(124));
                    canPost = false;
                    finish();
                }

                @Override
                public void onRequestError(int errorNo, String errorMsg) {
                    dismissProgressDialog();
                    showToast(errorMsg);
                    canPost = true;
                    isPublishing = false;
                }
            });
        }
    }

}
