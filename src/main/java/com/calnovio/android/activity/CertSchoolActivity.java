/*
 * Collects the first part of a user's identity certification: names typed into two text fields, a
 * school and a work state picked in other activities, and a cropped photo from the gallery. Every
 * input change calls checkEnable, which enables the next button only when all five are present.
 * clickNext then either sends everything to CertVocationActivity for a second step or posts the
 * certification through AccountManager, whose callbacks close the screen. Both successful paths
 * store -1 under the login uid plus "USER_STAT" in shared preferences before finishing.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.SelectSchoolActivity;
import com.calnovio.android.activity.personal.SelectWorkActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IIdenCertIdCallback;
import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.List;

public class CertSchoolActivity extends BaseAppActivity implements TextWatcher, GalleryFinal.OnHanlderResultCallback,IIdenCertIdCallback {

    @BindView(R.id.cert_upload_icon)
    NetworkImageView certUploadIcon;
    @BindView(R.id.cert_chinestname)
    EditText certChinestname;
    @BindView(R.id.cert_engishname)
    EditText certEngishname;
    @BindView(R.id.cert_next_btn)
    Button certNextBtn;
    @BindView(R.id.cert_school)
    TextView certSchool;
    @BindView(R.id.layout_school)
    RelativeLayout layoutSchool;
    @BindView(R.id.cert_work)
    TextView certWork;
    @BindView(R.id.layout_work)
    RelativeLayout layoutWork;

    /**
     * Request codes 10, 11 and 12 let onActivityResult tell apart results from the vocation step,
     * the school picker and the work picker.
     */
    public static final int REQUEST_CERTVOCATION_CODE = 10;
    /**
     * Set only by onHandlerSuccess. It stays null until a photo is picked, and while it is null
     * the next button stays disabled.
     */
    private PhotoInfo photoInfo;
    public static final int REQUEST_SCHOOL_CODE = 11;
    public static final int REQUEST_WORK_CODE = 12;
    /**
     * Comes from the school picker's "SELECT_SCHOOL" extra. checkEnable treats null as no school
     * chosen.
     */
    private School mSchool;
    /**
     * The raw work-state string from the work picker. It is also copied into certWork, so the text
     * view and this field hold the same value.
     */
    private String mWorkState;

    /**
     * Bundle keys that CertVocationActivity reads back through these same constants in its
     * initEventAndData.
     */
    public static final String CHINEST_NAME = "cert_chinestname";
    public static final String ENGLISH_NAME = "cert_engishname";
    public static final String SCHOOL_NAME = "cert_school";
    public static final String SCHOOL_ID = "cert_school_id";
    public static final String PHOTO_PATH = "photopath";



    @Override
    protected int getLayout() {
        return R.layout.activity_cert_upload;
    }

    @Override
    protected void initEventAndData() {

        setupToolbar();
        mTitleTextView.setText("认证学校");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        certChinestname.addTextChangedListener(this);
        certEngishname.addTextChangedListener(this);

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

    // Employed users continue to the vocation certification, the others submit directly
    @OnClick(R.id.cert_next_btn)
    public void clickNext(){
        String englishname=certEngishname.getText().toString();
        String chinestname=certChinestname.getText().toString();
        String school=certSchool.getText().toString();
        String work=certWork.getText().toString();
        // photoInfo and mSchool are dereferenced without checks, which relies on the button being
        // enabled only after checkEnable has seen both set. parseInt throws NumberFormatException
        // if the school id is not a decimal number.
        String photopath=photoInfo.getPhotoPath();
        int schoolid=Integer.parseInt(mSchool.getSchool_id());

         // A work state other than the three tested falls through every branch, and the click then
         // does nothing.
         if("在职".equals(work)){
             Bundle bundle = new Bundle();
                      bundle.putString(CHINEST_NAME, chinestname);
                      bundle.putString(ENGLISH_NAME, englishname);
                      bundle.putString(SCHOOL_NAME, mSchool.getName());
                      bundle.putInt(SCHOOL_ID, Integer.parseInt(mSchool.getSchool_id()));
                      bundle.putString(PHOTO_PATH, photoInfo.getPhotoPath());
             // The vocation step's result comes back under REQUEST_CERTVOCATION_CODE.
             // onActivityResult then records the state and finishes this screen too.
             gotoActivityForResult(REQUEST_CERTVOCATION_CODE, CertVocationActivity.class, bundle);

        } else if("在校".equals(mWorkState)) {

             postIdenCertInfo(photopath, chinestname, schoolid);

         } else if("离职".equals(mWorkState)){

             postIdenCertInfo(photopath, chinestname, schoolid);


         }



    }

    /**
     * Sends the certification as the model IdentityCert takes: user, photo, Chinese name and
     * school. The model has no English name, so that field is not sent.
     */
    private void postIdenCertInfo(String photopath, String chinestname, int schoolid) {
        IdentifiedModel model = new IdentifiedModel();
        model.setUserId(AccountManager.newInstance().getLoginUid());
        model.setImagePath(photopath);
        model.setChineseName(chinestname);
        model.setSchoolId(String.valueOf(schoolid));
        model.setSchoolName(mSchool.getName());
        // This activity is passed as the callback, so the outcome arrives in postIdenCertSuccess
        // or postIdenCertFail.
        AccountManager.newInstance().postIdenCertInfo(model, this);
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
        // Request code 1 is the value onHandlerSuccess and onHandlerFailure check. Changing it
        // here alone means picked photos are ignored.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.layout_school)
    public void clickSchool(){
        gotoActivityForResult(REQUEST_SCHOOL_CODE,SelectSchoolActivity.class);
    }

    @OnClick(R.id.layout_work)
    public void clickWork(){
        gotoActivityForResult(REQUEST_WORK_CODE,SelectWorkActivity.class);
    }




    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == 1){
            // The gallery opens in single selection, so only the first entry is read. The preview
            // is loaded from the local file path.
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

    private void checkEnable(){
        String englishname=certEngishname.getText().toString();
        String chinestname=certChinestname.getText().toString();
        String work=certWork.getText().toString();
        // Both names must be non-empty, a school and a photo must be chosen, and the work text
        // must be set. For example, with names typed and a school picked but no photo, the button
        // stays disabled.
        if(!TextUtils.isEmpty(englishname)&&!TextUtils.isEmpty(chinestname)&&mSchool!=null&&photoInfo!=null&&!TextUtils.isEmpty(work)){
            certNextBtn.setEnabled(true);
        }else {
            certNextBtn.setEnabled(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns something other than RESULT_OK and leaves every field as it
        // was.
        if (resultCode == RESULT_OK) {
            if(requestCode==REQUEST_SCHOOL_CODE) {
                if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                    mSchool = (School) data.getSerializableExtra("SELECT_SCHOOL");
                    certSchool.setText(mSchool.getName());
                    checkEnable();
                }

            }else if(requestCode==REQUEST_CERTVOCATION_CODE){
                             // Reached only when CertVocationActivity ends with RESULT_OK, which
                             // it sets after its certification post succeeds. The value stored is
                             // the same -1 that postIdenCertSuccess writes.
                             SharedPreferencesUtil.putIntByKey(this, AccountManager.newInstance().getLoginUid()+ "USER_STAT",-1);
                             finish();
            }else if(requestCode==REQUEST_WORK_CODE){
                if (data != null && data.hasExtra("SELECT_WORK")) {
                           mWorkState = data.getStringExtra("SELECT_WORK");
                    certWork.setText(mWorkState);


                    // The label shows what the click will do: "下一步" for the state that opens
                    // another step, "去认证" for the two states that submit directly.
                    if("在职".equals(mWorkState)){
                        certNextBtn.setText("下一步");
                    }else if("在校".equals(mWorkState)){
                        certNextBtn.setText("去认证");

                    } else if("离职".equals(mWorkState)){
                        certNextBtn.setText("去认证");
                    }

                    checkEnable();
                }
            }
        }
    }

    @Override
    public void postIdenCertSuccess(UserInfo userInfo) {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        SharedPreferencesUtil.putIntByKey(this, AccountManager.newInstance().getLoginUid()+ "USER_STAT",-1);
        finish();
    }

    @Override
    public void postIdenCertFail(String msg) {
        // The screen stays open with its inputs, so the user can press the button again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
