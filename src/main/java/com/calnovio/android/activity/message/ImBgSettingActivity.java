/*
 * Lets the user choose a chat background from the gallery or the camera, with cropping forced, and
 * saves the chosen file's path in shared preferences under IM_BG_PATH.
 * ImBgSettingActivity_ViewBinding wires the two rows to clickPhoto and clickTakePhoto.
 * GalleryFinal reports back through onHandlerSuccess or onHandlerFailure, and request codes 1 and
 * 21 tell the two flows apart.
 */
package com.calnovio.android.activity.message;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.List;

//聊天背景设置
public class ImBgSettingActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback {
    @BindView(R.id.im_select)
    RelativeLayout imSelect;
    @BindView(R.id.im_bg_photo)
    RelativeLayout imBgPhoto;
    @BindView(R.id.im_takephoto)
    RelativeLayout imTakephoto;
    /**
     * The preference key under which the path of the picked image is saved.
     */
    public static final String IM_BG_PATH = "im_bg_path";

    @Override
    protected int getLayout() {
        return R.layout.activity_imbg;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("聊天背景");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.im_bg_photo)
    public void clickPhoto() {
        // The gallery flow turns off both the camera and rotation. Editing is on and cropping is
        // forced.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .build();
        // Request code 1 must match the first branch of onHandlerSuccess.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.im_takephoto)
    public void clickTakePhoto() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableCamera(true)
                .build();
        // Request code 21 must match the second branch of onHandlerSuccess.
        GalleryFinal.openCamera(21, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> list) {
        // Both known request codes save the path the same way, and any other code is ignored. Only
        // the first entry of the list is read.
        if (reqeustCode == 1) {
            SharedPreferencesUtil.putStringByKey(this, IM_BG_PATH, list.get(0).getPhotoPath());
        } else if (reqeustCode == 21) {
            SharedPreferencesUtil.putStringByKey(this, IM_BG_PATH, list.get(0).getPhotoPath());
        }
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {
        // Failures only show GalleryFinal's message, and the saved path is left as it was.
        showToast(errorMsg);
    }
}
