/*
 * Lets the user choose a group avatar and type a group name, uploads the picture, then opens
 * GroupReviewActivity. Tapping the image calls addHead, which opens a single-photo picker with a
 * forced square crop. onHandlerSuccess stores and previews the chosen file, and every edit of the
 * name field runs checkEnable. The next button is enabled only when both the name and the image
 * path are non-empty; pressing it uploads the file through nextHead. On success, the extras this
 * screen was started with are extended with the image id, path and name and passed on.
 */
package com.calnovio.android.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupReviewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社群添加头像
 */
public class AddHeadActivity extends BaseAppActivity implements TextWatcher,
        GalleryFinal.OnHanlderResultCallback, IUploadImageCallback {

    NetworkImageView groupAddHead;//社群添加头像
    EditText etGroupName;//社群名
    Button addHeadNext;

    /**
     * Local path of the cropped image; it stays null until a photo is chosen, which keeps the next
     * button disabled.
     */
    private String mHeadPath;
    private String str_name;
    /**
     * These are the incoming extras, and the same bundle is extended on upload success, so any
     * keys the caller put in also reach GroupReviewActivity.
     */
    private Bundle mBundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_head;
    }

    @Override
    protected void initEventAndData() {
        mBundle = getIntent().getExtras();
        // Binding has to come before addTextChangedListener below, since etGroupName is null until
        // the view-binding class fills it.
        ButterKnife.bind(this);
        setupToolbar("添加头像", true);
        etGroupName.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkEnable();
    }

    private void checkEnable() {

        // The assignment inside the condition refreshes str_name on each call, so it tracks the
        // field text that onUploadImageSuccess later sends. Example: a typed name with no photo
        // leaves the button disabled; once a photo sets mHeadPath, the next check enables it.
        if (TextUtils.isEmpty(str_name = etGroupName.getText().toString()) || TextUtils.isEmpty(mHeadPath)) {
            addHeadNext.setEnabled(false);
        } else {
            addHeadNext.setEnabled(true);
        }
    }

    public void addHead() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    public void nextHead() {
        showProgressDialog();
        // The result arrives in onUploadImageSuccess or onUploadImageFailed, and both close the
        // progress dialog opened above.
        UploadUtil.sendImage(mHeadPath, this);
    }

    @Override
    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty result keeps any earlier path and preview.
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        PhotoInfo info = resultList.get(0);
        mHeadPath = info.getPhotoPath();
        groupAddHead.setImageWithUrl(new File(mHeadPath));
        // Checked again here because picking a photo does not fire the name field's text watcher.
        checkEnable();
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

        showToast(errorMsg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUploadImageSuccess(String path, int imageId) {
        dismissProgressDialog();
        // KEY_GROUP_URL carries the image id as a string. The uploaded path goes under
        // KEY_GROUP_HEAD.
        mBundle.putString("KEY_GROUP_URL", "" + imageId);
        mBundle.putString("KEY_GROUP_HEAD", path);
        mBundle.putString("KEY_GROUP_NAME", str_name);
        gotoActivity(GroupReviewActivity.class, mBundle);
    }

    @Override
    public void onUploadImageFailed(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        // Only CREATE_GROUP_SUCCESS closes this screen; other types are ignored.
        if (event.getFinishType() == FinishActivityEvent.CREATE_GROUP_SUCCESS) {
            finish();
        }
    }

}
