/*
 * Shows a form for adding or editing a study-abroad experience. initEventAndData reads KEY_TYPE
 * and KEY_COLLEGE_ID; a type of "1" means edit mode, where the stored record is fetched and fills
 * the form. Country, school, education and major come from child activities and come back through
 * onActivityResult by request code, while the year comes from a popup wheel and the photo from
 * PhotoSelect. On submit, the five texts are checked, the chosen photo is uploaded if there is
 * one, and the form is posted through callEditextDetail (edit mode) or callExpDetail (add mode).
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.SchoolPickerNewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.UserEditLayout;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 留学经历发布
 */
public class AbroadExperienceActivity extends BaseAppActivity implements View.OnClickListener {
    private UserEditLayout mLayoutEditCountry, mLayoutEditSchool;
    private UserEditLayout mLayoutEditRecord, mLayoutEditProfessional, mLayoutEditTime;
    private Button perfectBtnSubmit;
    private NetworkImageView mIvChooseImage;
    /**
     * Sent only as the first argument of callExpDetail in postExp; it is separate from typeId,
     * which picks the mode.
     */
    private String type = "1";
    private String countryId;
    private String schoolId;
    private String majorId;
    private String schoolName;
    private String majorName;
    /**
     * Local path of the image picked in clickIcon; when non-empty, submit uploads it before
     * posting.
     */
    private String mPhotoPath;
    /**
     * Image URL sent with either submit call; it is set by a finished upload or by the album value
     * of the loaded record.
     */
    private String mPicUrl;
    public static final String KEY_COLLEGE_ID="KEY_COLLEGE_ID";
    public static final String KEY_TYPE="KEY_TYPE";
    /**
     * "1" selects edit mode: the record is loaded from the server, a new photo is optional, and
     * submit goes through postEditext.
     */
    private String typeId;
    /**
     * Identifies the record that getEditextData loads and postEditext updates.
     */
    private String collegeId;

    /**
     * Request codes for the child pickers; onActivityResult uses them to decide which field a
     * result fills.
     */
    public static final int REQUEST_CODE_MAJOR = 1;
    public static final int REQUEST_CODE_EDUCATION = 2;
    public static final int REQUEST_CODE_SELECT_COUNTRY = 8;
    public static final int REQUEST_SCHOOL_CODE = 9;

    @Override
    protected int getLayout() {
        return R.layout.activity_abroad_experience;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("留学经历", true);
        typeId = getIntent().getStringExtra(KEY_TYPE);
        collegeId = getIntent().getStringExtra(KEY_COLLEGE_ID);
        initView();
        // initData runs first, so server values, which arrive later through the async callback,
        // overwrite any values taken from the intent.
        initData();
        if(typeId.equals("1")){
            getEditextData();
        }
    }

    private void initView() {
        findViewById(R.id.tv_identified_help).setOnClickListener(this);
        findViewById(R.id.iv_identified_help).setOnClickListener(this);

        mLayoutEditRecord = (UserEditLayout) findViewById(R.id.layout_record);
        mLayoutEditRecord.setOnClickListener(this);

        mLayoutEditProfessional = (UserEditLayout) findViewById(R.id.layout_profession);
        mLayoutEditProfessional.setOnClickListener(this);

        mLayoutEditTime = (UserEditLayout) findViewById(R.id.layout_time);
        mLayoutEditTime.setOnClickListener(this);

        mLayoutEditCountry = (UserEditLayout) findViewById(R.id.layout_country);
        mLayoutEditCountry.setOnClickListener(this);

        mLayoutEditSchool = (UserEditLayout) findViewById(R.id.layout_school);
        mLayoutEditSchool.setOnClickListener(this);

        perfectBtnSubmit = (Button) findViewById(R.id.perfect_btn_submit);
        perfectBtnSubmit.setOnClickListener(this);

        mIvChooseImage = (NetworkImageView) findViewById(R.id.iv_choose_image);
        mIvChooseImage.setOnClickListener(this);
    }


    /**
     * Starts from the country, school and education the caller passes (UserEditActivity passes the
     * profile's); the edit mode's starter passes none, and empty texts are left out.
     */
    private void initData() {
        countryId = getIntent().getStringExtra(PerfectExperienceActivity.KEY_COUNTRY_ID);
        schoolId = getIntent().getStringExtra(PerfectExperienceActivity.KEY_SCHOOL_ID);
        schoolName = getIntent().getStringExtra(PerfectExperienceActivity.KEY_SCHOOL_CODE);
        mLayoutEditCountry.setTvUserInfo(getIntent().getStringExtra(PerfectExperienceActivity.KEY_COUNTRY_CODE));
        mLayoutEditSchool.setTvUserInfo(schoolName);
        mLayoutEditRecord.setTvUserInfo(getIntent().getStringExtra(PerfectExperienceActivity.KEY_EDUCATION_CODE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_image:
                //选择图片
                clickIcon();
                break;
            case R.id.tv_identified_help:
            case R.id.iv_identified_help:
                //点击认证帮助
                showExampleDialog();
                break;
            case R.id.layout_record:
                //学历
                Bundle data = new Bundle();
                // The current education text is passed under "edu" so the picker can show what is
                // already chosen.
                data.putString("edu", mLayoutEditRecord.getUserText());
                gotoActivityForResult(REQUEST_CODE_EDUCATION, EducationNewActivity.class, data);
                break;
            case R.id.layout_profession:
                //专业
                gotoActivityForResult(REQUEST_CODE_MAJOR, MajorActivity.class);
                break;
            case R.id.layout_time:
                //回国时间
                showRegressTimeDialog();
                break;
            case R.id.layout_country:
                //国家
                CountryPickerActivity.startActivity(this, REQUEST_CODE_SELECT_COUNTRY, true);
                break;
            case R.id.layout_school:
                //学校
                if (TextUtils.isEmpty(countryId)) {
                    showToast("请先选择留学国家");
                    return;
                }
                Bundle bundleCountry = new Bundle();
                bundleCountry.putString("SELECT_COUNTRY", countryId);
                gotoActivityForResult(REQUEST_SCHOOL_CODE, SchoolPickerNewActivity.class, bundleCountry);
                break;
            case R.id.perfect_btn_submit:
                //提交认证
                if (checkCanNext()) {
                    // Edit mode with no new image posts at once, reusing whatever mPicUrl holds,
                    // such as the album URL loaded by getEditextData.
                    if(typeId.equals("1") && TextUtils.isEmpty(mPhotoPath)){
                        postEditext();
                    }else{
                        // In add mode a photo is required, so an empty path stops submission here.
                        if (TextUtils.isEmpty(mPhotoPath)) {
                            showToast("请选择图片后再提交认证");
                            return;
                        }
                        showProgressDialog("", false);
                        UploadUtil.sendImage(mPhotoPath, new IUploadImageCallback() {
                            @Override
                            public void onUploadImageSuccess(String picUrl, int imageId) {
                                dismissProgressDialog();
                                // The URL is stored before posting because postExp and postEditext
                                // both read mPicUrl; imageId is not used.
                                mPicUrl = picUrl;
                                if(typeId.equals("1")){
                                    postEditext();
                                }else{
                                    postExp();
                                }

                            }

                            @Override
                            public void onUploadImageFailed(String error) {
                                dismissProgressDialog();
                                showToast(error);
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Checks only the displayed texts, in the order country, school, education, major, time; the
     * first empty one shows its toast and returns false, and stored ids are not checked.
     */
    private boolean checkCanNext() {
        if (TextUtils.isEmpty(mLayoutEditCountry.getUserText())) {
            showToast("请选择国家");
            return false;
        }
        if (TextUtils.isEmpty(mLayoutEditSchool.getUserText())) {
            showToast("请选择学校");
            return false;
        }
        if (TextUtils.isEmpty(mLayoutEditRecord.getUserText())) {
            showToast("请选择学历");
            return false;
        }
        if (TextUtils.isEmpty(mLayoutEditProfessional.getUserText())) {
            showToast("请选择专业");
            return false;
        }
        if (TextUtils.isEmpty(mLayoutEditTime.getUserText())) {
            showToast("请选择毕业时间");
            return false;
        }
        return true;
    }


    /**
     * Opens the photo selector with at most one image and the camera option; a null or empty
     * result leaves the earlier choice and preview as they were.
     */
    private void clickIcon() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSelectSize(1)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
        PhotoSelect.getInstance().startSelect(this, new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> list) {
                if (null != list && list.size() > 0) {
                    // Only the first entry is kept, and its local file is shown as a preview until
                    // the upload on submit.
                    mPhotoPath = list.get(0).getPhotoPath();
                    mIvChooseImage.setImageWithUrl(new File(mPhotoPath));
                }
            }
        }, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves every field unchanged.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_COUNTRY:
                Country country = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                if (country != null) {
                    mLayoutEditCountry.setTvUserInfo(country.getName());
                    countryId = country.getCountry_id();
                }

                break;
            case REQUEST_SCHOOL_CODE:
                // Both the id and the name must be present; a result missing either is ignored.
                if (data.hasExtra("KEY_SCHOOL_ID") && data.hasExtra("KEY_SCHOOL_NAME")) {
                    String schoolId = data.getStringExtra("KEY_SCHOOL_ID");
                    this.schoolId = schoolId;
                    String schoolName = data.getStringExtra("KEY_SCHOOL_NAME");
                    this.schoolName=schoolName;
                    mLayoutEditSchool.setTvUserInfo(schoolName);
                }
                break;
            case REQUEST_CODE_MAJOR:
                if (data.hasExtra("KEY_MAJOR_ID") && data.hasExtra("KEY_MAJOR_NAME")) {
                    String majorId = data.getStringExtra("KEY_MAJOR_ID");
                    this.majorId = majorId;
                    String majorName = data.getStringExtra("KEY_MAJOR_NAME");
                    this.majorName=majorName;
                    mLayoutEditProfessional.setTvUserInfo(majorName);
                }
                break;
            case REQUEST_CODE_EDUCATION:
                // Only the text comes back for education; no id is stored, and the submit methods
                // read the text back from the layout.
                if (data.hasExtra("SELECT_EDUCATION")) {
                    String edu = data.getStringExtra("SELECT_EDUCATION");
                    mLayoutEditRecord.setTvUserInfo(edu);
                }
                break;
        }

    }


    /**
     * Shows a full-screen popup with a two-page guide in a ViewPager; tv_next closes it.
     */
    private void showExampleDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_identified_dialog, null);

        // Both page views are inflated once in the constructor and reused; instantiateItem adds
        // the stored view, destroyItem removes it, and isViewFromObject compares by identity
        // because each page object is its own view.
        class IdentifiedPagerAdapter extends PagerAdapter {
            private View[] imageArray;
            private View firstView, secondView;

            IdentifiedPagerAdapter(Context context) {
                LayoutInflater inflater = LayoutInflater.from(context);
                firstView = inflater.inflate(R.layout.item_identified_guide, null);
                secondView = inflater.inflate(R.layout.item_identified_guide_two, null);

                imageArray = new View[]{firstView, secondView};
            }

            @Override
            public int getCount() {
                return imageArray.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imageArray[position]);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageArray[position]);
                return imageArray[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        }

        ViewPager mViewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        mViewPager.setAdapter(new IdentifiedPagerAdapter(this));

        // The popup is focusable, and the transparent background together with outside-touchable
        // lets a touch outside the content close it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a bottom popup with a year-only wheel and fills the time field when confirm is
     * pressed.
     */
    private void showRegressTimeDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
        TextView popupText = (TextView) contentView.findViewById(R.id.popup_text);
        popupText.setText("选择回国时间");
        final DateWheelPicker mDateWheelPicker = (DateWheelPicker) contentView.findViewById(R.id.popup_birthday_picker);
        // Years run from 1960 to the current year plus five, and the current year is passed as the
        // third argument.
        mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR) + 5, Calendar.getInstance().get(Calendar.YEAR));
        mDateWheelPicker.setYearOnly(true);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date pickedDate = mDateWheelPicker.getPickedDate();
                // The "yyyy" pattern keeps only a four-digit year; that text is what the submit
                // calls later send as the graduation value.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                String selectDate = sdf.format(pickedDate);
                mLayoutEditTime.setTvUserInfo(selectDate);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads education and year from the layouts and posts them with the stored ids; on success it
     * sets RESULT_OK with an empty intent and finishes, so the caller sees success in its
     * onActivityResult.
     */
    private void postExp() {
        String edu = mLayoutEditRecord.getUserText();
        String code = mLayoutEditTime.getUserText();
        // The arguments are, in order: type, country id, school id, school name, major id,
        // education, year, picture URL, major name.
        UserInfoManager.newInstance().callExpDetail(type, countryId, schoolId, schoolName, majorId, edu, code, mPicUrl,majorName, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String tips) {
                showToast(tips);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onRequestError(int errorCode, String errorTips) {

            }
        });

    }

    //添加编辑留学经历
    private void postEditext() {
        String edu = mLayoutEditRecord.getUserText();
        String code = mLayoutEditTime.getUserText();
        // The dialog is shown here because the direct edit path reaches this method without the
        // upload's dialog; both callbacks dismiss it.
        showProgressDialog("", false);
        // Takes the same values as postExp, but collegeId comes first in place of type, naming the
        // record being edited.
        UserInfoManager.newInstance().callEditextDetail(collegeId,countryId, schoolId, schoolName, majorId, edu, code, mPicUrl,majorName, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String tips) {
                dismissProgressDialog();
                showToast(tips);
                // Posts ABROAD_EXP_ACTIVITY to subscribers instead of setting a result.
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.ABROAD_EXP_ACTIVITY));
                finish();
            }

            @Override
            public void onRequestError(int errorCode, String errorTips) {
                dismissProgressDialog();
            }
        });

    }
    //编辑留学经历获取数据
    private void getEditextData(){
        // Only the first element of the returned list is used. It fills the ids, names, album URL
        // and all five texts, so checkCanNext passes without any edits by the user.
        UserInfoManager.newInstance().callCollegeDetail(collegeId, new IBaseRequestCallback<List<Colleges>>() {
            @Override
            public void onRequestSuccess(List<Colleges> data) {
                countryId=data.get(0).getCountry_id();
                schoolId=data.get(0).getSchool_id();
                schoolName=data.get(0).getSchool_name();
                majorId=data.get(0).getMajor_id();
                majorName=data.get(0).getMajor_name();
                mPicUrl=data.get(0).getAlbum();
                mLayoutEditCountry.setTvUserInfo(data.get(0).getCountry_name());
                mLayoutEditSchool.setTvUserInfo(schoolName);
                mLayoutEditRecord.setTvUserInfo(data.get(0).getEducation());
                mLayoutEditProfessional.setTvUserInfo(data.get(0).getMajor_cname());
                mLayoutEditTime.setTvUserInfo(data.get(0).getGraduate());
                // The preview is loaded from the URL that PictureUtil.getAvatarUrl builds from the
                // album with 140 and 100, and default_head_icon is shown as the placeholder.
                mIvChooseImage.setImageWithUrl(PictureUtil.getAvatarUrl(AbroadExperienceActivity.this,data.get(0).getAlbum(), 140, 100), R.drawable.default_head_icon, 0, 0, false);

            }

            @Override
            public void onRequestError(int errorCode, String errorTips) {
                dismissProgressDialog();
            }
        });
    }
}
