package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoAnotherAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.logic.callback.IUploadImageListCallback;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the "加V" application. It collects a brand logo, a business licence, an
 * organisation-code certificate, up to 3 extra proof photos and two descriptions, then uploads the
 * photos and posts the application.
 */
public class ApplyBlueVActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, AdapterView.OnItemClickListener, IUploadImageListCallback, ApplyBlueVCallback, IUploadImageCallback {

    /**
     * Request code for opening ApplyVPaymentActivity after the application is posted.
     */
    public static final int REQUEST_CODE_SELECT_BLUEV = 1;
    @Bind(R.id.brand_logo_bg)
    NetworkImageView brandLogoBg;
    @Bind(R.id.business_licence_bg)
    NetworkImageView businessLicenceBg;
    @Bind(R.id.code_certificate_bg)
    NetworkImageView codeCertificateBg;
    @Bind(R.id.blue_im_des)
    EditText blueImDes;
    @Bind(R.id.apply_blue_mes)
    EditText applyBlueMes;
    @Bind(R.id.pay_btn)
    Button payBtn;

    private PhotoInfo photoInfo;


    @Bind(R.id.another_photo_grid)
    GridView mAnotherPhotoGrid;
    private PhotoAnotherAdapter mPhotoMyAdapter;

    /**
     * Local paths of the extra proof photos. This list is rebuilt on every multi-select.
     */
    ArrayList<String> pathList = new ArrayList<String>();
    String picUrl = "";
    private ArrayList<PhotoInfo> mMyPhotoInfos = new ArrayList<PhotoInfo>();
    /**
     * These three *Upload fields hold local file paths, set as soon as a picture is picked. The
     * form check reads them.
     */
    private String picUrlCertificateUpload;
    private String picUrlBrandUpload;
    private String picUrlLicenceUpload;

    /**
     * These three hold the server URLs, filled in when each single-image upload reports success.
     */
    private String picUrlBrand;
    private String picUrlLicence;
    private String picUrlCertificate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_v);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhotoMyAdapter = new PhotoAnotherAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);
        mAnotherPhotoGrid.setOnItemClickListener(this);
    }

    /**
     * Nothing is posted here. This only uploads the extra photos, and the application is sent from
     * onUploadImageListSuccess.
     */
    @OnClick(R.id.pay_btn)
    public void clickPayBtn() {
        String imMes = blueImDes.getText().toString();
        String imAnoMes = applyBlueMes.getText().toString();
        if (TextUtils.isEmpty(imMes) || TextUtils.isEmpty(imAnoMes) || TextUtils.isEmpty(picUrlBrandUpload) || TextUtils.isEmpty(picUrlLicenceUpload) || TextUtils.isEmpty(picUrlCertificateUpload) || pathList.size() == 0) {
            // Toasts go in a different order from the condition above: a missing brand logo is
            // reported before the descriptions.
            if(TextUtils.isEmpty(picUrlBrandUpload)){
                showToast(this,"品牌Logo不能为空");
            }else if(TextUtils.isEmpty(imMes)){
                showToast(this,"认证描述不能为空");
            }else if(TextUtils.isEmpty(imAnoMes)){
                showToast(this,"相关描述不能为空");
            }else if(TextUtils.isEmpty(picUrlLicenceUpload)){
                showToast(this,"营业执照不能为空");
            }else if(TextUtils.isEmpty(picUrlCertificateUpload)){
                showToast(this,"机构代码证不能为空");
            } else if(pathList.size()<=0){
                showToast(this,"相关证明不能为空");
            }

        } else {
            // The related description must be at least 50 characters.
            if(applyBlueMes.getText().toString().length()<50){
                showToast(this,"相关描述不能少于50个字");
            }else{
                showProgressDialog();
                CommonManager.newInstance().uploadImageList(pathList, false, this);}
        }
    }

    @OnClick(R.id.brand_logo_bg)
    public void clickIcon() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        // Request codes 1, 2 and 3 pick the logo, licence and certificate. onHanlderSuccess and
        // onUploadImageSuccess branch on them.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.business_licence_bg)
    public void clickIconLicence() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGallerySingle(2, functionConfig, this);
    }

    @OnClick(R.id.code_certificate_bg)
    public void clickIconCode() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGallerySingle(3, functionConfig, this);
    }

    /**
     * Last gallery request code. Upload results are assigned by this value, so each URL goes to
     * whichever slot was picked most recently.
     */
    private int requestCode=-1;

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        requestCode = reqeustCode;
        if (reqeustCode == 1) {
            // Single-pick codes read only the first result, and the upload starts right away.
            photoInfo = resultList.get(0);
            brandLogoBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().uploadImage(photoInfo.getPhotoPath(), this);
            picUrlBrandUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 2) {
            photoInfo = resultList.get(0);
            businessLicenceBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().uploadImage(photoInfo.getPhotoPath(),this);
            picUrlLicenceUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 3) {
            photoInfo = resultList.get(0);
            codeCertificateBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().uploadImage(photoInfo.getPhotoPath(),this);
            picUrlCertificateUpload = photoInfo.getPhotoPath();

        } else if (reqeustCode == 4) {
            // Code 4 replaces the whole extra-photo selection; it does not append.
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(resultList);
            mPhotoMyAdapter.notifyDataSetChanged();
            pathList.clear();
            for (PhotoInfo media : resultList) {
                PhotoInfo mob = new PhotoInfo();
                mob = media;
                pathList.add(mob.getPhotoPath());
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        showToast(this, errorMsg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the position just past the selected photos opens the picker. Taps on
        // photos do nothing.
        if (position == mMyPhotoInfos.size()) {
            doSelectPhotos();
        }
    }

    private void doSelectPhotos() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3)
                .setEnableEdit(false)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .setSelected(mMyPhotoInfos)
                .build();
        GalleryFinal.openGalleryMuti(4, functionConfig, this);
    }


    @Override
    public void onUploadImageListSuccess(String[] picUrlList, int[] imageIdList) {
        // The progress dialog is closed before the application request is sent.
        dismissProgressDialog();
        picUrl = "";
        for (String string : picUrlList) {
            // Each URL gets a trailing comma, so the single-image URLs can be appended directly.
            // For example, ["a","b"] with brand B, licence L and certificate C gives "a,b,B,L,C".
            picUrl += string + ",";
        }
        int type = 5;
        String imMes = blueImDes.getText().toString();
        String imAnoMes = applyBlueMes.getText().toString();
        String picUrls = picUrl+picUrlBrand+","+picUrlLicence+","+picUrlCertificate;
        AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().getLoginUid(), type, picUrls, picUrlBrand, imMes, imAnoMes, this);

    }

    @Override
    public void onUploadImageListFailed(String errMsg) {
        dismissProgressDialog();
        showToast(this, errMsg);
    }

    @Override
    public void postApplyBlueVSuccess(String msg) {
        dismissProgressDialog();
        showToast(this, msg);
        gotoActivityForResult(REQUEST_CODE_SELECT_BLUEV, ApplyVPaymentActivity.class);
    }

    @Override
    public void postApplyBlueVFail(String msg) {
        dismissProgressDialog();
        showToast(this, msg);
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {

        if(requestCode==1){
            picUrlBrand = picUrl;
        }else if(requestCode==2){
            picUrlLicence = picUrl;
        }else if(requestCode==3){
            picUrlCertificate = picUrl;
        }
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        showToast(this, errMsg);
    }

    /**
     * 选择认证后的结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This finishes only when the payment screen returns OK with SELECT_PAY and without
        // SELECT_BLUEV.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_BLUEV) {
                if (data == null || !data.hasExtra("SELECT_BLUEV")) {
                    if (data != null && data.hasExtra("SELECT_PAY")) {

                        finish();
                    }
                }

            }
        }
    }
}
