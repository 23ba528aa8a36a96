/*
 * Lets the user compose a mixed sequence of text and image blocks in a GroupImageTextEditor and
 * returns it to the caller. Blocks passed in under KEY_EVENT_DATA are rebuilt into the editor at
 * start. Picked photos are uploaded through UploadUtil and inserted only after the upload
 * succeeds. mPhotoList is shared by the picker and the upload callbacks to cap the total at nine
 * photos. The save menu item hands the editor's blocks back with RESULT_OK, and a layout listener
 * keeps isSoftShowing and the toggle icon in step with the soft keyboard.
 */
package com.calnovio.android.activity.discovery.group;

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

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.GroupImageTextEditor;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

public class GroupImageTextActivity extends BaseAppActivity implements View.OnClickListener {

    RelativeLayout mPostImg;
    GroupImageTextEditor etNewContent;
    ImageView imageTextDown;

    /**
     * Photos picked so far across all picker sessions; its size drives the nine-photo cap, and
     * entries whose upload fails are removed again.
     */
    private List<PhotoModel> mPhotoList = new ArrayList<>();


    @Override
    protected int getLayout() {
        // Lets action modes overlay the content instead of pushing it down; window features must
        // be requested before the content view is installed.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        return R.layout.activity_group_image_text;
    }

    /**
     * Intent extra key used both for the incoming blocks and for the result returned on save.
     */
    public static final String KEY_EVENT_DATA = "KEY_EVENT_DATA";
    /**
     * Whether the soft keyboard is believed open; written by the layout listener, the root touch
     * handler and the toggle button.
     */
    private boolean isSoftShowing = true;
    private View activityRootView;

    @Override
    protected void initEventAndData() {
        setupToolbar("创建小组", true);
        initView();
    }

    private void initView() {
        findViewById(R.id.image_ll_phone).setOnClickListener(this);
        findViewById(R.id.image_ll_down).setOnClickListener(this);
        // Unchecked cast of the serializable extra; a missing or empty list leaves the editor
        // blank with only the hint.
        List<EditData> editList = (List<EditData>) getIntent().getSerializableExtra(KEY_EVENT_DATA);
        if (editList == null || editList.isEmpty()) {
            etNewContent.setHint(GroupImageTextActivity.this, true);
        } else {
            setRichTextView(editList);
        }
        activityRootView = findViewById(R.id.root_layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // The keyboard height is what the window frame loses at the bottom: a root
                        // of 2000 px with a visible bottom of 1200 gives 800, above the 300 px
                        // threshold, so the keyboard counts as open.
                        int screenHeight = activityRootView.getRootView().getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > screenHeight * 0.15) { // 如果键盘高度大于屏幕高度的15%，我们则认为这时键盘被打开了
                            imageTextDown.setImageResource(R.drawable.image_text_down);
                            isSoftShowing = true;
                        } else
                        { // 否则，我们则认为这键盘被关闭了
                            imageTextDown.setImageResource(R.drawable.image_text_up);
                            isSoftShowing = false;
                        }
                    }
                });

        // Any press on the root refocuses the editor and opens the keyboard; returning true
        // consumes every touch event on the root.
        activityRootView.setOnTouchListener((view, event) -> {

            if (event.getAction()== MotionEvent.ACTION_DOWN){
                etNewContent.requestFocus();
                etNewContent.openKeybord();
                imageTextDown.setImageResource(R.drawable.image_text_down);
                isSoftShowing = true;
            }
            return true;
        });
    }

    /**
     * Rebuilds the editor block by block, inserting each entry at its own list index; text wins
     * when an entry has both text and an image path, and entries with neither are skipped. The
     * hint is then chosen by whether the last inserted block was an image.
     */
    private void setRichTextView(List<EditData> result) {
        boolean lastEditIsImage = true;
        for (int i = 0; i < result.size(); i++) {
            EditData editData = result.get(i);
            if (!TextUtils.isEmpty(editData.inputStr)) {
                etNewContent.addEditTextAtIndex(i, editData.inputStr);
                lastEditIsImage = false;
            } else if (!TextUtils.isEmpty(editData.localImagePath)) {
                etNewContent.addImageViewAtIndex(i, editData.localImagePath,editData.imageId);
                lastEditIsImage = true;
            }
        }
        etNewContent.setHint(GroupImageTextActivity.this, lastEditIsImage);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_ll_phone:
                selectImage();
                break;
            case R.id.image_ll_down:
                // Flips the keyboard against the tracked state and updates the icon at once rather
                // than waiting for the layout listener.
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                }else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Keeps the screen open while no block holds text or an image.
        if (!canSaveEventData()) {
            showToast("请填写描述");
            return false;
        }
        Intent data = new Intent();
        data.putExtra(KEY_EVENT_DATA, etNewContent.buildEditData());
        setResult(RESULT_OK, data);
        finish();
        return super.onMenuItemClick(item);
    }

    /**
     * True as soon as any block has non-empty text or an image path; an empty editor, or one with
     * only blank blocks, yields false.
     */
    private boolean canSaveEventData() {
        List<EditData> result = etNewContent.buildEditData();

        for (EditData editData : result) {
            if (TextUtils.isEmpty(editData.inputStr) && TextUtils.isEmpty(editData.localImagePath)) continue;
            return true;
        }

        return false;
    }

    private void selectImage() {
        //如果已经选择了9张图片，return
        if (mPhotoList != null && mPhotoList.size() == 9)
            return;
        PhotoSelect.getInstance().startSelect(this, data -> {
            if (data != null && data.size() > 0) {
                // Picks are counted before uploading so the next picker session already sees the
                // reduced allowance.
                mPhotoList.addAll(data);
                //获取图片路径
                ArrayList<String> list = new ArrayList<>();
                for (PhotoModel photoModel : data) {
                    String photoPath = photoModel.getPhotoPath();
                    list.add(photoPath);
                }
                if (list.size() > 0) {
                    sendAvatar(list);
                }
            }
        }, createFunctionConfig());
    }

    /**
     * The picker allowance is what is left of nine: with 3 photos already picked it allows 6 more.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSelectNum = 9;
        if (mPhotoList != null) {
            maxSelectNum = (9 - mPhotoList.size());
        }
        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectNum)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * A progress dialog covers the whole upload; both callbacks dismiss it before acting.
     */
    private void sendAvatar(ArrayList<String> list) {
        showProgressDialog();
        UploadUtil.sendImageList(list, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> list) {
                dismissProgressDialog();
                insertImages(list);
            }

            @Override
            public void onUploadImageListFailed(String error) {
                dismissProgressDialog();
                // Here list is the outer path list; for each path the last matching entry of
                // mPhotoList is removed, so paths [a, b] against [x, a, b] leave [x] and free two
                // slots.
                for (String path : list) {
                    for (int i = mPhotoList.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(path, mPhotoList.get(i).getPhotoPath())) {
                            mPhotoList.remove(i);
                            break;
                        }
                    }
                }
                showToast(error);
            }
        });
    }
    private void insertImages(List<FileModel> list){
        etNewContent.insertImage(list);
    }
}
