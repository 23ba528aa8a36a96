/*
 * Lets a signed-in user write a titled post of mixed text and images for a school's alumni circle
 * and submit it. The school id comes from the launching intent. Images are first uploaded through
 * UploadUtil and then inserted into the content editor as the returned FileModels. A global layout
 * listener and the toggle button keep isSoftShowing in step with the on-screen keyboard.
 * Submitting goes through the menu item, a LoginDialog, a non-empty title check and then getData.
 * getData flattens the editor into text with image markers plus a comma-joined image id string and
 * posts it, while canSubmit blocks a second submit until the request answers.
 */
package com.calnovio.android.activity.discovery;

import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.GroupImageTextEditor;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.dialog.LoginDialog;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 校友圈-发帖
 */

public class PostCollegeCircleActivity extends BaseAppActivity implements View.OnClickListener {
    private String mLocalAvatarPath = "";
    /**
     * getEditData appends image ids here as ",id" pieces; getData resets it before each build so
     * ids from an earlier attempt are not carried over.
     */
    private String albumString = "";
    private String mSchoolId;
    /**
     * Holds whether the keyboard is believed to be open. The layout listener, the touch listener
     * and the toggle click all write it, and the toggle click reads it to pick a direction.
     */
    private boolean isSoftShowing = true;
    /**
     * canPost turns false only after a successful post; canSubmit is false while a request is
     * pending and becomes true again after either reply.
     */
    private boolean canPost = true;
    private boolean canSubmit = true;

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
    private String mTypeId, title;

    /**
     * Photos picked so far; createFunctionConfig caps the total at nine.
     */
    private List<PhotoModel> mPhotoList = new ArrayList<>();
    private View activityRootView;
    /**
     * 传递的学校id
     */
    public static final String KEY_SCHOOL_ID = "school_id";
    @Override
    protected int getLayout() {
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_image_text_detail;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("校友圈", true);
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        initView();
    }

    private void initView() {
        etNewTitle.requestFocus();
        // The content editor requests focus last, so it, not the title, holds focus when the
        // screen opens.
        etNewContent.requestFocus();
        etNewContent.setHint(PostCollegeCircleActivity.this,true);
        etNewContent.setOnClickListener(this);
        imageLlDown.setOnClickListener(this);
        imageLlPhone.setOnClickListener(this);
        imageTextDown.setImageResource(R.drawable.image_text_down);

        activityRootView = findViewById(R.id.root_layout);
        // Runs on every layout pass, so the arrow icon and isSoftShowing follow the keyboard even
        // when the system opens or closes it.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activityRootView.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // Example: with a root height of 2000 and r.bottom at 1200, keypadHeight is 800,
                // above the 300 threshold, so the keyboard counts as open. With r.bottom at 1900
                // it is 100, so it counts as closed; the 15% margin leaves room for navigation
                // bars.
                if(keypadHeight > screenHeight*0.15){
                    // keyboard is opened
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing=true;
                } else {
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing=false;
                }
            }
        });

        // A touch that reaches this listener reopens the keyboard on the content editor; returning
        // true consumes the event.
        activityRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        etNewContent.requestFocus();
                        etNewContent.openKeybord();
                        imageTextDown.setImageResource(R.drawable.image_text_down);
                        isSoftShowing=true;
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_ll_down:
                // Toggles on isSoftShowing alone; if the flag is stale, the layout listener
                // corrects it on the next layout pass.
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing =false;
                }else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing=true;
                }
                break;
            case R.id.image_ll_phone:
                callGallery();
                break;
        }
    }

    private void callGallery() {
        // Once nine photos are recorded the list is emptied, so the picker is offered the full
        // nine again instead of zero.
        if (mPhotoList != null && mPhotoList.size() == 9) mPhotoList.clear();
        PhotoSelect.getInstance().startSelect(this, photoModels -> {
            // Only the newly picked photos are uploaded; earlier picks are not sent again.
            if (photoModels == null || photoModels.size() <= 0) return;
            mPhotoList.addAll(photoModels);
            ArrayList<String> reqUpList = new ArrayList<>();
            for (PhotoModel photoModel : photoModels) {
                reqUpList.add(photoModel.getPhotoPath());
            }
            if (reqUpList.size() > 0) sendAvatar(reqUpList);
        }, createFunctionConfig());
    }

    private FunctionConfig createFunctionConfig() {
        int maxSelectNum = 9;
        // Example: with 4 photos already picked, the picker allows 9 - 4 = 5 more.
        if (null != mPhotoList) maxSelectNum = maxSelectNum - mPhotoList.size();
        return new FunctionConfig.Builder().setMaxSelectSize(maxSelectNum).setMultipleSelect(true).setShowCamera(true).build();
    }


    /**
     * Both callbacks dismiss the progress dialog shown here. On success the uploaded FileModels go
     * into the editor; on failure the error text is shown and nothing is inserted.
     */
    private void sendAvatar(ArrayList<String> array) {
        showProgressDialog();
        UploadUtil.sendImageList(array, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> data) {
                dismissProgressDialog();
                insertImages(data);
            }

            @Override
            public void onUploadImageListFailed(String errorMessage) {
                dismissProgressDialog();
                showToast(errorMessage);
            }
        });
    }

    private void insertImages(List<FileModel> data) {
        etNewContent.insertImage(data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("发布").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The submit steps run only from the LoginDialog completion callback, so posting
                // waits for that dialog to complete.
                LoginDialog.builder(PostCollegeCircleActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // A title that is empty or only whitespace is rejected. While canSubmit is
                        // false, another tap does nothing until the request answers.
                        if (etNewTitle!=null&&etNewTitle.getText().toString().trim().length()>0) {
                            if (canSubmit) {
                                canSubmit = false;
                                getData();
                            }
                        } else {
                            showToast("请填写您的标题");
                        }
                    }
                }).build();
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void getData() {
        // Reset before getEditData runs, because getEditData only appends to albumString.
        albumString = "";
        String etStr= getEditData();
        if(canPost) {
            showProgressDialog();
            String uid = AccountManager.newInstance().getLoginUid();
            // The title is sent untrimmed, although the check before submitting trimmed it.
            UserInfoManager.newInstance().postCollegeData(uid, etNewTitle.getText().toString(), etStr, albumString, mSchoolId, new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String data) {
                    // On success the activity finishes.
                    canPost = false;
                    finish();
                    canSubmit = true;
                }

                @Override
                public void onRequestError(int errorCode, String errorMessage) {
                    dismissProgressDialog();
                    showToast(errorMessage);
                    canPost = true;
                    canSubmit = true;
                }
            });
        }
    }

    /**
     * Walks the editor's blocks in order. A text block is appended as is; an image block with a
     * non-zero imageId becomes the [IM_IMG] marker in the text and adds ",id" to albumString.
     * Example: text "a", image 12, text "b", image 34 gives "a[IM_IMG]b[IM_IMG]" and ",12,34".
     * Blocks with neither text nor an image id are dropped.
     */
    private String getEditData() {
        List<EditData> editList = etNewContent.buildEditData();
        StringBuilder content = new StringBuilder();
        for (EditData itemData:editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imageId != 0) {
                content.append("[IM_IMG]");
                albumString += "," +itemData.imageId;
            }
        }
        return content.toString();
    }
}
