/*
 * Lets the user write the event description as interleaved text and images, then passes it, with
 * the Bundle received from the previous step, to PostEventPreviewActivity. Picking an image runs
 * through callGallery, sendAvatar and insertImages: the photo is uploaded and, on success,
 * inserted into the editor with the id returned by the upload, while its local path is appended to
 * albumPath. Both next buttons call getEditData, which flattens the editor and refills
 * albumString, then put the content, ids and paths into the bundle. A global layout listener
 * guesses whether the keyboard is showing from the visible window frame and, together with
 * isSoftShowing, swaps between the bottom button bar and the image bar.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.ImageTextEditor;
import com.calnovio.android.util.UploadUtil;

import java.util.List;

public class PostEventFourActivity extends BaseAppActivity implements View.OnClickListener{
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_pre)
    TextView tvPre;
    @Bind(R.id.tv_phone_next)
    TextView tvPhoneNext;
    @Bind(R.id.image_ll_phone)
    LinearLayout imageLlPhone;
    @Bind(R.id.et_new_content)
    ImageTextEditor etNewContent;
    @Bind(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @Bind(R.id.post_img)
    RelativeLayout mPostImg;
    @Bind(R.id.image_text_down)
    ImageView imageTextDown;
    @Bind(R.id.image_ll_down)
    LinearLayout imageLlDown;
    /**
     * Local path of the most recently picked image, read by sendAvatar and insertImages.
     */
    private String mLocalAvatarPath = "";
    /**
     * Data carried over from the earlier steps; onClick adds the description fields and forwards
     * it. It is read from the launching intent under "mBundle" and written to without a null
     * check, so the caller must supply it.
     */
    private Bundle bundle;
    //记录相册ids
    private String albumString = "";
    //记录存储的本地文件名
    private String albumPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this call comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(R.layout.activity_post_event_four);
        ButterKnife.bind(this);
        setupToolbar("发布活动", true);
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
        activityRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        activityRootView.getWindowVisibleDisplayFrame(r);

                        // Any height hidden below the visible frame is taken to be the keyboard.
                        // For example, with a 1920 px root view and a visible frame ending at
                        // 1100, the 820 px gap exceeds the 288 px threshold (15%), so the keyboard
                        // counts as shown.
                        int screenHeight = activityRootView.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {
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
        //根布局触摸时聚焦编辑框并弹出键盘
        activityRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        etNewContent.requestFocus();
                        etNewContent.openKeybord();
                        imageTextDown.setImageResource(R.drawable.image_text_down);
                        isSoftShowing = true;
                        mBottomLayout.setVisibility(View.VISIBLE);
                        mPostImg.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // getEditData also rebuilds albumString, so it must run before albumString is put
                // into the bundle.
                String noteContent = getEditData();
                if (noteContent == null || noteContent.trim().length() <= 0) {
                    showToast(this, "请填写描述");
                    return;
                }
                bundle.putString("KEY_SELECT_EVENT_CONTENT", noteContent);
                bundle.putString("KEY_SELECT_EVENT_MAX_ALBUM", albumString);
                bundle.putString("KEY_SELECT_EVENT_ALBUM_PATH", albumPath);
                Intent intent = new Intent(this, PostEventPreviewActivity.class);
                intent.putExtra("mBundle", bundle);
                // Request code 1000 lets onActivityResult close this screen once the preview
                // reports success.
                startActivityForResult(intent, 1000);

                break;
            case R.id.image_ll_down:
                // Toggles the keyboard based on the tracked isSoftShowing flag rather than by
                // asking the system, and switches the icon and the two bars to match.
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
            case R.id.image_ll_phone:
                callGallery();
                break;
            case R.id.tv_pre:
                finish();
                break;

            // Works the same as tv_next: it checks that a description exists and opens the preview
            // with the same bundle keys.
            case R.id.tv_phone_next:

                String content = getEditData();
                if (content == null || content.trim().length() <= 0) {
                    showToast(this, "请填写描述");
                    return;
                }
                bundle.putString("KEY_SELECT_EVENT_CONTENT", content);
                bundle.putString("KEY_SELECT_EVENT_MAX_ALBUM", albumString);
                bundle.putString("KEY_SELECT_EVENT_ALBUM_PATH", albumPath);
                Intent intentContent = new Intent(this, PostEventPreviewActivity.class);
                intentContent.putExtra("mBundle", bundle);
                startActivityForResult(intentContent, 1000);
                break;
        }
    }


    private View activityRootView;
    /**
     * Whether the keyboard is currently taken to be visible. It is updated by the layout listener,
     * the root touch listener and the image_ll_down toggle.
     */
    private boolean isSoftShowing = true;
    private boolean canPost = true;

    private void callGallery() {
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableEdit(true).setEnableRotate(false).setEnableCamera(false)
                .setCropSquare(true).build();
        // Single-choice pick with request code 1, square cropping and editing on, and camera and
        // rotation off; a failed pick does nothing.
        GalleryFinal.openGallerySingle(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only one photo can be chosen, so the first result is the user's choice.
                mLocalAvatarPath = resultList.get(0).getPhotoPath();
                sendAvatar();
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {
            }
        });
    }

    private void sendAvatar() {
        showProgressDialog();
        // The progress dialog stays up until one of the two callbacks dismisses it.
        UploadUtil.sendImage(mLocalAvatarPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String picUrl, int imageid) {
                dismissProgressDialog();
                // The id returned by the upload is embedded in the editor, so getEditData can
                // later list it in albumString.
                insertImages(imageid);
                // Local paths build up as a comma-separated list; for example, after two uploads
                // albumPath reads "a.jpg,b.jpg".
                if ("".equals(albumPath)) {
                    albumPath = mLocalAvatarPath;
                } else {
                    albumPath = albumPath + "," + mLocalAvatarPath;
                }
            }

            @Override
            public void onUploadImageFailed(String errMsg) {
                dismissProgressDialog();
                showToast(PostEventFourActivity.this, "图片上传失败");
            }
        });
    }

    private void insertImages(int imageId) {
        etNewContent.insertImage(mLocalAvatarPath, imageId, etNewContent.getMeasuredWidth());
    }

    /**
     * Flattens the editor into one string: text items are copied as they are, and each image item
     * with a nonzero id becomes the "[IM_IMG]" marker while its id is appended to albumString
     * after a comma. For example, text "Hi", image 12 and text "end" give "Hi[IM_IMG]end" and
     * albumString ",12". Items with no text and a zero id are skipped.
     */
    private String getEditData() {
        List<ImageTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuffer content = new StringBuffer();
        // Reset on every call so repeated taps do not list the same images twice.
        albumString = "";
        for (ImageTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != 0) {
                content.append("[IM_IMG]");
                albumString = albumString + "," + itemData.imagePath;
            }
        }
        return content.toString();
    }


    /**
     * A success from the preview under request 1000 is passed on as RESULT_OK and this screen
     * closes; all other results only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
