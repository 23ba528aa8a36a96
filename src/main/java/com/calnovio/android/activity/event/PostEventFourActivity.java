/*
 * Last text step of posting an event: the user writes a description in an ImageTextEditor, can
 * insert gallery photos that are uploaded first, and then moves on to PostEventPreviewActivity. A
 * Bundle received under "mBundle" from the earlier step collects the text, the uploaded image ids
 * and the local image paths, and is forwarded under the same key. A global layout listener
 * compares the visible window height with the root height to switch between the bottom bar and the
 * image panel. The down button toggles the keyboard by hand and keeps isSoftShowing in step. When
 * the preview returns RESULT_OK, this screen returns RESULT_OK too and closes.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.ImageTextEditor;
import com.calnovio.android.util.UploadUtil;

import java.util.List;

/**
 * 发布活动四
 */
public class PostEventFourActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Path of the photo picked most recently; callGallery sets it, and the upload, the insert into
     * the editor and the albumPath append all read it afterwards.
     */
    private String mLocalAvatarPath = "";
    TextView tvNext;
    private Bundle bundle;
    TextView tvPre;
    ImageTextEditor etNewContent;
    // 决定键盘开启 或者关闭 指向图片
    ImageView imageTextDown;
    // 底部的linearlayout
    LinearLayout imageLlDown;
    /**
     * Button row that opens the single-photo gallery picker.
     */
    LinearLayout imageLlPhone;
    // 相册选择的图片id
    private String albumString = "";
    // 相册选择的图片路径
    private String albumPath = "";
    // 是否显示
    private boolean isSoftShowing = true;
    // 底部布局
    RelativeLayout mBottomLayout;
    TextView tvPhoneNext;
    RelativeLayout mPostImg;

    // activity的根视图,用来监听全局Layout的变化
    private View activityRootView;

    /**
     * Not read anywhere in this class.
     */
    private boolean canPost = true;

    @Override
    protected int getLayout() {
        // Window features must be requested before any content is set, which is why the request
        // sits in the layout hook.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_post_event_four;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("发布活动", true);
        // The bundle holds the choices from the earlier steps; onClick adds this step's keys to it
        // before forwarding it.
        bundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
        imageLlPhone.setOnClickListener(this);
        imageLlDown.setOnClickListener(this);
        tvPhoneNext.setOnClickListener(this);
        activityRootView = findViewById(R.id.root_layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // r will be populated with the coordinates of your view that area still visible.
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // Whatever the keyboard covers lies below r.bottom; for example, a root
                        // 2000 px high with r.bottom at 1200 gives a difference of 800, above the
                        // 300 px threshold, so the keyboard counts as open.
                        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                        if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                            imageTextDown.setImageResource(R.drawable.image_text_down);
                            isSoftShowing = true;
                            mBottomLayout.setVisibility(View.GONE);
                            mPostImg.setVisibility(View.VISIBLE);
                        } else {
                            imageTextDown.setImageResource(R.drawable.image_text_up);
                            isSoftShowing = false;
                            mBottomLayout.setVisibility(View.VISIBLE);
                            mPostImg.setVisibility(View.GONE);
                        }
                    }
                });
        // A touch anywhere on the root gives the editor focus and opens the keyboard; returning
        // true consumes the whole gesture.
        activityRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etNewContent.requestFocus();
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mPostImg.setVisibility(View.GONE);
                }
                return true;
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pre:
                finish();
                break;
            // tv_next and tv_phone_next run the same steps, so a change to one case should be
            // copied to the other.
            case R.id.tv_next:
                // 进行传递操作
                String editData = getEditData();
                if (editData != null && editData.trim().length() > 0) {
                    bundle.putString("KEY_SELECT_EVENT_CONTENT", editData);
                    bundle.putString("KEY_SELECT_EVENT_MAX_ALBUM", albumString);
                    bundle.putString("KEY_SELECT_EVENT_ALBUM_PATH", albumPath);
                    Intent intent = new Intent(this, PostEventPreviewActivity.class);
                    intent.putExtra("mBundle", bundle);
                    // Request code 1000 is what onActivityResult matches to close this screen
                    // after a successful preview.
                    startActivityForResult(intent, 1000);
                } else {
                    showToast("请填写描述");
                }

                break;
            case R.id.tv_phone_next:
                // 进行传递操作
                editData = getEditData();
                if (editData != null && editData.trim().length() > 0) {
                    bundle.putString("KEY_SELECT_EVENT_CONTENT", editData);
                    bundle.putString("KEY_SELECT_EVENT_MAX_ALBUM", albumString);
                    bundle.putString("KEY_SELECT_EVENT_ALBUM_PATH", albumPath);
                    Intent intent = new Intent(this, PostEventPreviewActivity.class);
                    intent.putExtra("mBundle", bundle);
                    startActivityForResult(intent, 1000);
                } else {
                    showToast("请填写描述");
                }
                break;
            case R.id.image_ll_phone:
                callGallery();
                break;
            case R.id.image_ll_down:
                // The manual toggle sets the same icon and flag that the layout listener sets, so
                // the two stay consistent whichever one runs last.
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                    mBottomLayout.setVisibility(View.GONE);
                    mPostImg.setVisibility(View.VISIBLE);
                } else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mPostImg.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void callGallery() {
        // Cropping is square and the camera is off, so only existing gallery photos can be picked.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                // A single-pick gallery is opened, so only the first entry of the list is used.
                mLocalAvatarPath = resultList.get(0).getPhotoPath();
                sendAvatar();
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * The progress dialog stays up until one of the upload callbacks runs.
     */
    private void sendAvatar() {
        showProgressDialog();
        UploadUtil.sendImage(mLocalAvatarPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String imgPath, int imgId) {
                dismissProgressDialog();
                // The server id goes into the editor with the image, and getEditData later reads
                // it back to build albumString.
                insertImages(imgId);
                // Paths are joined with commas: an empty path becomes "a.jpg", and a second upload
                // turns it into "a.jpg,b.jpg".
                if ("".equals(albumPath)) {
                    albumPath = mLocalAvatarPath;
                } else {
                    albumPath = albumPath + "," + mLocalAvatarPath;
                }
            }

            @Override
            public void onUploadImageFailed(String msg) {
                // A failed upload leaves the editor and albumPath unchanged.
                dismissProgressDialog();
                showToast("图片上传失败");
            }
        });
    }

    private void insertImages(final int imageId) {
        // The measured width of the editor is passed so the inserted image can be sized to fit it.
        etNewContent.insertImage(mLocalAvatarPath, imageId, etNewContent.getMeasuredWidth());
    }

    /**
     * 让  ImageTextEditor  从内容中生成数据列表
     * 取出其中的文本数据和图片  拼接文本  用[IM_IMG]代替图片
     */
    private String getEditData() {
        List<EditData> mBuildList = etNewContent.buildEditData();
        StringBuffer stringBuffer = new StringBuffer();
        // 每次重新生成图片id, 避免重复拼接
        albumString = "";
        // Text items are appended as they are; image items with a nonzero id become the [IM_IMG]
        // marker and add ",id" to albumString, so ids 5 and 9 give ",5,9". Items with no text and
        // an id of 0 add nothing.
        for (EditData editData : mBuildList) {
            if (editData.inputStr != null) {
                stringBuffer.append(editData.inputStr);
            } else if (editData.imageId != 0) {
                stringBuffer.append("[IM_IMG]");
                albumString = albumString + "," + editData.imageId;
            }
        }
        return stringBuffer.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1000 closes this screen; any other result leaves it open
        // so the user can keep editing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
