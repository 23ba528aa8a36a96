/*
 * Collects a cropped square head image and a name for a new group, then uploads the image and
 * passes both on to GroupReviewActivity. checkEnable enables the next button only when the gallery
 * has returned an image path and the name field holds text. The upload result is added to the
 * bundle the activity was started with. An event bus subscription lets a later screen close this
 * one.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddHeadActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, IUploadImageCallback,TextWatcher {

    @Bind(R.id.group_add_head)
    NetworkImageView groupAddHead;
    @Bind(R.id.et_group_name)
    EditText etGroupName;
    @Bind(R.id.add_head_next)
    Button addHeadNext;

    /**
     * Local path of the picked image; it is null until the gallery returns one, which keeps the
     * next button disabled.
     */
    private String mHeadPath;
    /**
     * Copied from the name field on each checkEnable, so at upload time it holds the text as of
     * the last edit or image pick.
     */
    private String str_name;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_head);
        mBundle = getIntent().getExtras();
        ButterKnife.bind(this);
        setupToolbar("添加头像", true);
        etGroupName.addTextChangedListener(this);
        EventBus.getDefault().register(this);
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

    /**
     * Called after each text change and after an image is picked, since both inputs must be
     * non-empty to enable next.
     */
    private void checkEnable(){
        str_name = etGroupName.getText().toString();
        if(!TextUtils.isEmpty(str_name)&&!TextUtils.isEmpty(mHeadPath)){
            addHeadNext.setEnabled(true);
        }else{
            addHeadNext.setEnabled(false);
        }
    }

    @OnClick(R.id.group_add_head)
    public void addHead(){
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        // Opens single-image selection with request code 1; the configuration forces a square crop
        // and allows the camera, and the result comes back to onHandlerSuccess or
        // onHandlerFailure.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.add_head_next)
    public void nextHead(){
        // The progress dialog stays up until one of the two upload callbacks dismisses it.
        showProgressDialog();
        UploadUtil.sendImage(mHeadPath,this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // An empty result leaves the previous image and button state unchanged.
        if (resultList != null && !resultList.isEmpty()) {
            mHeadPath = resultList.get(0).getPhotoPath();
            groupAddHead.setImageWithUrl(new File(mHeadPath));
            checkEnable();
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        showToast(this, errorMsg);
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {
        dismissProgressDialog();
        // The numeric image id is stored as a string, e.g. 57 becomes "57".
        mBundle.putString("KEY_GROUP_URL", ""+imageid);
        mBundle.putString("KEY_GROUP_HEAD", picUrl);
        mBundle.putString("KEY_GROUP_NAME", str_name);
        gotoActivity(GroupReviewActivity.class, mBundle);
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        dismissProgressDialog();
        showToast(this, errMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        // Finish events of any other type are ignored.
        if (event.getFinishType() == 103) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
