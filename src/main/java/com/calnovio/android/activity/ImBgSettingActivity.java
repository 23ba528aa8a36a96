/*
 * Lets the user choose a chat background either from the gallery or from the camera, each with a
 * forced crop. The picked or captured photo's path is saved in shared preferences under
 * IM_BG_PATH, and a failed pick shows the error in a toast. Request codes 1 and 21 tie each launch
 * to its result.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.List;

public class ImBgSettingActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback {

    @Bind(R.id.im_select)
    RelativeLayout imSelect;
    @Bind(R.id.im_bg_photo)
    RelativeLayout imBgPhoto;
    @Bind(R.id.im_takephoto)
    RelativeLayout imTakephoto;
    /**
     * Preference key holding the local path of the chosen chat background.
     */
    public static final String IM_BG_PATH = "im_bg_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imbg);
        ButterKnife.bind(this);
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
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .build();
        // Request code 1 marks a gallery pick; onHandlerSuccess matches it.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.im_takephoto)
    public void clickTakePhoto(){
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableCamera(true)
                .build();
        // Request code 21 marks a camera capture.
        GalleryFinal.openCamera(21, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Both known codes store the first result's path under the same key; any other code stores
        // nothing.
        if(reqeustCode==1)
        {
            SharedPreferencesUtil.putStringByKey(this,IM_BG_PATH,resultList.get(0).getPhotoPath());
        }else if(reqeustCode == 21)
        {
            SharedPreferencesUtil.putStringByKey(this,IM_BG_PATH,resultList.get(0).getPhotoPath());
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        // Any failure from either source is shown as a short toast and nothing is saved.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
