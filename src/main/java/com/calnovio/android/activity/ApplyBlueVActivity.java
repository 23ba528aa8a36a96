/*
 * Collects a blue-V application made of three single images (brand logo, business licence, code
 * certificate), up to three supporting photos and two descriptions, then submits it and opens the
 * payment screen. Each single pick is shown at once and uploaded on its own. Its local path is
 * stored for validation and its returned URL for submission. On pay, the supporting photos are
 * uploaded as a batch, and the batch callback joins their URLs with the three single URLs and
 * posts the application. A successful post opens ApplyVPaymentActivity, whose result decides
 * whether this activity closes.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.ApplyVPaymentActivity;
import com.calnovio.android.adapter.discovery.PhotoAnotherAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.logic.callback.IUploadImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyBlueVActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, AdapterView.OnItemClickListener, IUploadImageListCallback, ISendImageListCallback, ApplyBlueVCallback, IUploadImageCallback {

    /**
     * Request code for the payment screen; onActivityResult only acts on results carrying it.
     */
    public static final int REQUEST_CODE_SELECT_BLUEV = 1;
    @BindView(R.id.brand_logo_bg)
    NetworkImageView brandLogoBg;
    @BindView(R.id.business_licence_bg)
    NetworkImageView businessLicenceBg;
    @BindView(R.id.code_certificate_bg)
    NetworkImageView codeCertificateBg;
    @BindView(R.id.blue_im_des)
    EditText blueImDes;
    @BindView(R.id.apply_blue_mes)
    EditText applyBlueMes;
    @BindView(R.id.pay_btn)
    Button payBtn;

    private PhotoInfo photoInfo;


    @BindView(R.id.another_photo_grid)
    GridView mAnotherPhotoGrid;
    private PhotoAnotherAdapter mPhotoMyAdapter;

    /**
     * Local paths of the supporting photos, rebuilt from each multi-pick result; clickPayBtn needs
     * it non-empty and uploads it as the batch.
     */
    ArrayList<String> pathList = new ArrayList<String>();
    String picUrl = "";
    private ArrayList<PhotoInfo> mMyPhotoInfos = new ArrayList<PhotoInfo>();
    /**
     * Local paths of the three single picks, set as soon as a pick returns; clickPayBtn checks
     * these, not the uploaded URLs, to decide the images are present.
     */
    private String picUrlCertificateUpload;
    private String picUrlBrandUpload;
    private String picUrlLicenceUpload;

    /**
     * Server URLs of the three single picks, set by onUploadImageSuccess and joined into the
     * submitted picture list.
     */
    private String picUrlBrand;
    private String picUrlLicence;
    private String picUrlCertificate;

    @Override
    protected int getLayout() {
        return R.layout.activity_blue_v;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter shares mMyPhotoInfos, so the grid refreshes by changing that list and
        // calling notifyDataSetChanged.
        mPhotoMyAdapter = new PhotoAnotherAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);
        mAnotherPhotoGrid.setOnItemClickListener(this);
    }

    @OnClick(R.id.pay_btn)
    public void clickPayBtn() {
        String imMes = blueImDes.getText().toString();
        String imAnoMes = applyBlueMes.getText().toString();
        // The outer test fails if any of six inputs is missing. The inner chain then reports only
        // the first missing one in its own order, logo first, so each tap shows a single toast.
        if (TextUtils.isEmpty(imMes) || TextUtils.isEmpty(imAnoMes) || TextUtils.isEmpty(picUrlBrandUpload) || TextUtils.isEmpty(picUrlLicenceUpload) || TextUtils.isEmpty(picUrlCertificateUpload) || pathList.size() == 0) {
            if(TextUtils.isEmpty(picUrlBrandUpload)){
                showToast("品牌Logo不能为空");
            }else if(TextUtils.isEmpty(imMes)){
                showToast("认证描述不能为空");
            }else if(TextUtils.isEmpty(imAnoMes)){
                showToast("相关描述不能为空");
            }else if(TextUtils.isEmpty(picUrlLicenceUpload)){
                showToast("营业执照不能为空");
            }else if(TextUtils.isEmpty(picUrlCertificateUpload)){
                showToast("机构代码证不能为空");
            } else if(pathList.size()<=0){
                showToast("相关证明不能为空");
            }

        } else {
            // Only the related description has a length floor: 49 characters shows a toast, while
            // 50 goes on to the upload.
            if(applyBlueMes.getText().toString().length()<50){
                showToast("相关描述不能少于50个字");
            }else{
                showProgressDialog();
                // The dialog is dismissed by the batch upload's success or failure callback.
                CommonManager.newInstance().sendImageList(pathList, this);}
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
        // Request codes 1, 2 and 3 pick the logo, licence and certificate. onHandlerSuccess and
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
     * Code of the latest single or multi pick. onHandlerSuccess writes it and onUploadImageSuccess
     * reads it to file an uploaded URL under logo, licence or certificate. It is -1 until the
     * first pick.
     */
    private int requestCode=-1;

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        requestCode = reqeustCode;
        if (reqeustCode == 1) {
            photoInfo = resultList.get(0);
            brandLogoBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().sendImage(photoInfo.getPhotoPath(), this);
            picUrlBrandUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 2) {
            photoInfo = resultList.get(0);
            businessLicenceBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().sendImage(photoInfo.getPhotoPath(),this);
            picUrlLicenceUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 3) {
            photoInfo = resultList.get(0);
            codeCertificateBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().sendImage(photoInfo.getPhotoPath(),this);
            picUrlCertificateUpload = photoInfo.getPhotoPath();

        } else if (reqeustCode == 4) {
            // The multi-pick opens with the current photos preselected, so its result is the whole
            // new selection and replaces both lists rather than adding to them.
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(resultList);
            mPhotoMyAdapter.notifyDataSetChanged();
            pathList.clear();
            for (PhotoInfo media : resultList) {
                pathList.add(media.getPhotoPath());
            }
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap at the position equal to the photo count, one past the last photo, opens the
        // picker; taps on photos do nothing. With two photos, position 2 opens it.
        if (position == mMyPhotoInfos.size()) {
            doSelectPhotos();
        }
    }

    private void doSelectPhotos() {
        // Allows up to three photos, square-cropped, starting from the current selection.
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
        dismissProgressDialog();
        picUrl = "";
        for (String string : picUrlList) {
            picUrl += string + ",";
        }
        int type = 5;
        String imMes = blueImDes.getText().toString();
        String imAnoMes = applyBlueMes.getText().toString();
        String picUrls = picUrl+picUrlBrand+","+picUrlLicence+","+picUrlCertificate;
        // The application takes the files and one description field, so the related description
        // goes there on its own line after the certification one.
        AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().getLoginUid(), type, picUrls, imMes + "\n" + imAnoMes, this);

    }

    /**
     * The uploaded images' urls and ids, in the order sent.
     */
    @Override
    public void onUploadImageListSuccess(List<FileModel> lists) {
        // Unpacks the file models into parallel url and id arrays of equal length before
        // delegating. Integer.parseInt throws NumberFormatException on an id that is not a decimal
        // int.
        String[] urls = new String[lists.size()];
        int[] ids = new int[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            urls[i] = lists.get(i).getUrl();
            ids[i] = Integer.parseInt(lists.get(i).getImage_id());
        }
        onUploadImageListSuccess(urls, ids);
    }

    @Override
    public void onUploadImageListFailed(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    @Override
    public void postApplyBlueVSuccess(String applyId, String nums) {
        dismissProgressDialog();
        gotoActivityForResult(REQUEST_CODE_SELECT_BLUEV, ApplyVPaymentActivity.class);
    }

    @Override
    public void postApplyBlueVFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {

        // Codes other than 1 to 3, such as 4 from a multi-pick, leave every single URL unchanged.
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
        showToast(errMsg);
    }

    /**
     * 选择认证后的结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_BLUEV) {
                // The activity closes only when the payment screen returns OK with data that has
                // SELECT_PAY and lacks SELECT_BLUEV. With both extras, neither extra or no data,
                // it stays open.
                if (data == null || !data.hasExtra("SELECT_BLUEV")) {
                    if (data != null && data.hasExtra("SELECT_PAY")) {

                        finish();
                    }
                }

            }
        }
    }
}
