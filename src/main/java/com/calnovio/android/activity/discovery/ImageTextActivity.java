/*
 * Edits the rich description of an event as mixed blocks of text and images, then returns them to
 * the caller as a list of EditData. Blocks passed in by the caller are loaded into the editor at
 * start. A layout listener compares the window's visible frame with the root height to track
 * whether the soft keyboard is up, which drives the toggle arrow icon. Picking a gallery image
 * uploads it first and inserts it only after the server returns its id. Saving is refused unless
 * some block has text or an image.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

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
 * <p>
 * 描述：图文
 * <p>
 */

public class ImageTextActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * 获取图文内容
     */
    public static final String KEY_EVENT_DATA = "KEY_EVENT_DATA";

    /**
     * The editor that holds all text and image blocks; both loading and saving go through it.
     */
    @BindView(R.id.et_new_content)
    ImageTextEditor etNewContent;
    @BindView(R.id.post_img)
    RelativeLayout mPostImg;
    @BindView(R.id.image_text_down)
    ImageView imageTextDown;
    private View activityRootView; //最外层布局，需要调整的布局
    /**
     * Tracks whether the soft keyboard is up. The layout listener keeps it current, and the down
     * button toggles it.
     */
    private boolean isSoftShowing = true; //false表示软键盘关闭，true表示打开


    @Override
    protected int getLayout() {
        // A window feature must be requested before the content view is set, so it is done here in
        // getLayout rather than in initEventAndData.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_image_text;
    }


    @Override
    protected void initEventAndData() {
        setupToolbar("发布活动", true);
        initView();
    }

    private void initView() {

        findViewById(R.id.image_ll_phone).setOnClickListener(this);
        findViewById(R.id.image_ll_down).setOnClickListener(this);

        // The caller passes a serialized List of EditData under KEY_EVENT_DATA. If it is absent or
        // empty, the editor starts blank.
        List<EditData> editData = (List<EditData>) getIntent().getSerializableExtra(KEY_EVENT_DATA);
        if (editData != null && !editData.isEmpty()) {
            setRichTextView(editData);
        }
        activityRootView = findViewById(R.id.root_layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                ImageTextActivity.this.activityRootView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = ImageTextActivity.this.activityRootView.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // The keyboard counts as shown when the hidden part exceeds 15% of the root
                // height. For example, with a root of 1920 and a visible bottom of 1100, the
                // difference 820 is above 288, so the keyboard counts as shown.
                if (heightDifference > screenHeight * 0.15) {
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                } else {
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                }
            }
        });
        // A touch anywhere on the root focuses the editor and opens the keyboard. Returning true
        // consumes every touch event on the root.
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

    /**
     * 设置富文本
     */
    private void setRichTextView(List<EditData> editData) {
        // Each block is inserted at its list position. Text is used when present; otherwise the
        // local image path and image id are used. A block with neither is skipped.
        for (int i = 0; i < editData.size(); i++) {
            EditData itemData = editData.get(i);
            if (!TextUtils.isEmpty(itemData.inputStr)) {
                etNewContent.addEditTextAtIndex(i, itemData.inputStr);
            } else if (!TextUtils.isEmpty(itemData.localImagePath)) {
                etNewContent.addImageViewAtIndex(i, itemData.localImagePath, itemData.imageId);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_ll_phone:
                callGallery();
                break;
            case R.id.image_ll_down:
                // Toggles the keyboard by hand and keeps the icon and isSoftShowing in step. The
                // layout listener may overwrite them afterwards.
                if (isSoftShowing) {    //隐藏
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                } else {   //显示
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single always-visible save action; onMenuItemClick handles it.
        menu.add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Blocks closing while every block is empty and shows a prompt asking for a description.
        if (!canSaveEventData()) {
            showToast("请填写描述");
            return false;
        }

        Intent resultIntent = new Intent();
        // Rebuilds the block list from the editor and returns it under the same key used for
        // input, so the caller can pass it back in next time.
        resultIntent.putExtra(KEY_EVENT_DATA, etNewContent.buildEditData());
        setResult(RESULT_OK, resultIntent);
        finish();
        return super.onMenuItemClick(item);
    }

    private boolean canSaveEventData() {
        // Returns true as soon as one block has text or an image path; an empty editor gives
        // false.
        List<EditData> editList = etNewContent.buildEditData();
        for (EditData itemData : editList) {
            if (!TextUtils.isEmpty(itemData.inputStr) || !TextUtils.isEmpty(itemData.localImagePath)) {
                return true;
            }
        }

        return false;
    }


    private void callGallery() {
        // Allows editing with a square crop but no rotation or camera. Only one image is picked,
        // under request code 1.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first returned photo is used.
                if (resultList != null && !resultList.isEmpty()) {
                    String path = resultList.get(0).getPhotoPath();
                    sendAvatar(path);
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }


    /**
     * Shows a progress dialog during the upload. The image goes into the editor only after the
     * server returns its id, and a failed upload inserts nothing.
     */
    private void sendAvatar(final String mLocalAvatarPath){
        if (TextUtils.isEmpty(mLocalAvatarPath)) {
            return;
        }
        showProgressDialog();
        UploadUtil.sendImage(mLocalAvatarPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String path, int id) {
                dismissProgressDialog();
                insertImages(mLocalAvatarPath, id);
            }

            @Override
            public void onUploadImageFailed(String error) {
                dismissProgressDialog();
                showToast("图片上传失败");
            }
        });
    }

    private void insertImages(String mSelectPath, int imageID) {
        // Passes the editor's current measured width so the image is laid out to fill the editor's
        // width.
        etNewContent.insertImage(mSelectPath, imageID, etNewContent.getMeasuredWidth());

    }



}
