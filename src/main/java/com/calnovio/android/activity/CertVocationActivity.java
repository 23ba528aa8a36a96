/*
 * Second certification step for users in the "在职" state. It receives the names, school id and
 * school photo path from CertSchoolActivity as intent extras, and collects a company name, a
 * position, a vocation chosen in VocationActivity and a second photo. clickNext checks the whole
 * set, then uploads both photos through CommonManager. The upload callback joins the returned urls
 * and posts everything through AccountManager. A successful post returns RESULT_OK to the caller,
 * and each failure dismisses the progress dialog and shows the message.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.VocationActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ICertIdCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertVocationActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback,TextWatcher,IUploadImageListCallback, ISendImageListCallback, ICertIdCallback{


    @BindView(R.id.cert_upload_icon)
    NetworkImageView certUploadIcon;
    @BindView(R.id.cert_busname)
    EditText certBusname;
    @BindView(R.id.cert_zhiwei)
    EditText certZhiwei;
    @BindView(R.id.cert_vocationname)
    TextView certVocationname;
    @BindView(R.id.layout_vocation)
    RelativeLayout layoutVocation;
    @BindView(R.id.cert_finish_btn)
    Button certFinishBtn;


    /**
     * Used only to recognise the VocationActivity result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;

    private PhotoInfo photoInfo;
    /**
     * Set from the "SELECT_VOCATION" extra. Its name fills certVocationname, and its id is parsed
     * when posting.
     */
    private Vocation vocation;
    private Vocation.VocationArrEntity vocationArrEntity;

    /**
     * Filled once from the intent in initEventAndData. None of these values can be edited on this
     * screen.
     */
    private String chineseName;
    private String englishName;
    private String schoolName;
    private int schoolid;
    private String schoolImgPath;




    @Override
    protected int getLayout() {
        return R.layout.activity_cert_vocation_upload;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("认证行业");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        certZhiwei.addTextChangedListener(this);
        certBusname.addTextChangedListener(this);

        chineseName=getIntent().getStringExtra(CertSchoolActivity.CHINEST_NAME);
        englishName=getIntent().getStringExtra(CertSchoolActivity.ENGLISH_NAME);
        schoolName=getIntent().getStringExtra(CertSchoolActivity.SCHOOL_NAME);
        // Defaults to 0 when the extra is missing, and clickNext treats 0 as incomplete.
        schoolid=getIntent().getIntExtra(CertSchoolActivity.SCHOOL_ID, 0);
        schoolImgPath=getIntent().getStringExtra(CertSchoolActivity.PHOTO_PATH);

    }

    @OnClick(R.id.cert_upload_icon)
    public void clickIcon(){
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        // Request code 1 must match the checks in onHandlerSuccess and onHandlerFailure.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.cert_finish_btn)
    public void clickNext(){
        String busName=certBusname.getText().toString();
        String vocationName=certVocationname.getText().toString();
        String zhiwei=certZhiwei.getText().toString();
        Log.e("TAG",chineseName+"|"+englishName+"|"+schoolImgPath+"|"+busName+"|"+vocationName+"|"+zhiwei+"|"+schoolid);
        // Stricter than checkEnable because it also requires the values passed from the first
        // step, so an enabled button can still end in the incomplete toast. For example, an intent
        // without SCHOOL_ID gives schoolid 0 and fails here.
        if(schoolid==0||TextUtils.isEmpty(englishName)||TextUtils.isEmpty(chineseName)||
                TextUtils.isEmpty(schoolImgPath) ||TextUtils.isEmpty(busName) ||TextUtils.isEmpty(vocationName)
        ||TextUtils.isEmpty(zhiwei)||photoInfo==null){
            Toast.makeText(this, "信息不完整", Toast.LENGTH_SHORT).show();
        }else {
            // The dialog stays up until postCertSuccess or one of the failure callbacks dismisses
            // it.
            showProgressDialog();
            // The school photo and the work photo are uploaded together
            ArrayList<String> pathList =new ArrayList<>();
            // This order sets the order of urls in the joined string: school photo first, work
            // photo second.
            pathList.add(schoolImgPath);
            pathList.add(photoInfo.getPhotoPath());

            CommonManager.newInstance().sendImageList(pathList,this);
        }

    }



    @OnClick(R.id.layout_vocation)
    public void clickVocation(){
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, VocationActivity.class);
    }


    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == 1){
            photoInfo = resultList.get(0);
            certUploadIcon.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            checkEnable();
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        if (requestCode == 1){
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode== REQUEST_CODE_SELECT_VOCATION) {
                if (data != null && data.hasExtra("SELECT_VOCATION")) {
                    vocation = (Vocation) data.getSerializableExtra("SELECT_VOCATION");
                    certVocationname.setText(vocation.getVocation_name());
                    // The entity extra is optional. Without it, vocationArrEntity keeps its
                    // previous value.
                    if(data.hasExtra("SELECT_VOCATION_ENTITY")){
                        vocationArrEntity= (Vocation.VocationArrEntity)data.getSerializableExtra("SELECT_VOCATION_ENTITY");
                    }
                    checkEnable();
                }

            }
        }
    }

    private void checkEnable(){
        String busName=certBusname.getText().toString();
        String vocationName=certVocationname.getText().toString();
        String zhiwei=certZhiwei.getText().toString();
        // Checks only this screen's inputs. The values from the intent are checked in clickNext.
        if(TextUtils.isEmpty(zhiwei)||TextUtils.isEmpty(vocationName)||TextUtils.isEmpty(busName)
        ||photoInfo==null){
            certFinishBtn.setEnabled(false);
        }else {
            certFinishBtn.setEnabled(true);
        }

    }


    @Override
    public void onUploadImageListSuccess(String[] picUrlList, int[] imageIdList) {
        // Appends a comma after each url and then cuts the last one: ["u1", "u2"] gives "u1,u2,"
        // and then "u1,u2". With no urls, picUrl stays empty and nothing is posted.
        String picUrl="";
        for(String s:picUrlList){
            picUrl+=s+",";
        }
        if(!TextUtils.isEmpty(picUrl)){
            String busName=certBusname.getText().toString();
            String vocationName=certVocationname.getText().toString();
            String zhiwei=certZhiwei.getText().toString();

            // drop the trailing comma
            picUrl = picUrl.substring(0 , picUrl.length() - 1);

            // Sends the first step's names and school id together with this screen's fields. The
            // result arrives in postCertSuccess or postCertFail.
            AccountManager.newInstance().postCertInfo(AccountManager.newInstance().getLoginUid(), picUrl,
                    Integer.parseInt(vocation.getVocation_id()),busName,zhiwei,
                    chineseName,englishName,schoolid,this);

        }

    }

    /**
     * The uploaded images' urls and ids, in the order sent.
     */
    @Override
    public void onUploadImageListSuccess(List<FileModel> lists) {
        // The arrays are sized to the list, so an empty list gives empty arrays and the overload
        // above posts nothing. Each image id must be a decimal integer, or parseInt throws.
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
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postCertSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        // CertSchoolActivity checks for this RESULT_OK under REQUEST_CERTVOCATION_CODE and then
        // finishes itself as well.
        setResult(RESULT_OK);
        finish();


    }

    @Override
    public void postCertFail(String msg) {
        // Inputs are kept, so pressing finish again repeats the upload of both photos.
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
