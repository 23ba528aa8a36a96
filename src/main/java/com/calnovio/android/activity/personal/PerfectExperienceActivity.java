/*
 * Collects an education record of degree, major and graduation year, on top of the country and
 * school values passed in through the launching Intent, and submits it. initData copies the Intent
 * extras into fields and labels. The degree and major rows open picker screens whose answers come
 * back through onActivityResult, and the year row opens a bottom popup with a year-only wheel. The
 * submit button runs checkCanNext first, then postExp, which sends the fields through
 * UserInfoManager and, on success, returns RESULT_OK to the caller and closes. majorId and
 * majorName are assigned only from a major pick result.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.view.UserEditLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @描述 完善资料
 */
public class PerfectExperienceActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Intent extra names read in initData: the _ID keys carry identifiers that are sent on submit,
     * while KEY_SCHOOL_CODE, KEY_COUNTRY_CODE and KEY_EDUCATION_CODE carry the texts shown in the
     * labels and rows.
     */
    public static final String KEY_SCHOOL_CODE = "KEY_SCHOOL_CODE";
    public static final String KEY_SCHOOL_ID = "KEY_SCHOOL_ID";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    public static final String KEY_EDUCATION_CODE = "KEY_EDUCATION_CODE";
    public static final String KEY_COUNTRY_ID = "KEY_COUNTRY_ID";
    /**
     * Request codes that tell onActivityResult which picker screen is answering.
     */
    public static final int REQUEST_CODE_MAJOR = 1;
    public static final int REQUEST_CODE_EDUCATION = 2;
    private UserEditLayout mLayoutEditRecord, mLayoutEditProfessional, mLayoutEditTime;
    private TextView mTvCountryInfo, mTvSchoolInfo;
    private String countryId, schoolId, schoolName;
    private Button perfectBtnSubmit;
    /**
     * Never reassigned in this class, so every submit passes "0" as the first argument of
     * callExpDetail.
     */
    private String type = "0";
    private String majorName;
    private String majorId;

    @Override
    protected void initEventAndData() {
        setupToolbar("完善资料", true);
        // initView must run first, because initData writes into the views it looks up; in the
        // reverse order those fields would still be null.
        initView();
        initData();
    }

    private void initView() {
        mLayoutEditRecord = findViewById(R.id.layout_record);
        mLayoutEditRecord.setOnClickListener(this);
        mLayoutEditProfessional = findViewById(R.id.layout_profession);
        mLayoutEditProfessional.setOnClickListener(this);
        mLayoutEditTime = findViewById(R.id.layout_time);
        mLayoutEditTime.setOnClickListener(this);

        mTvCountryInfo = findViewById(R.id.tv_country_info);
        mTvSchoolInfo = findViewById(R.id.tv_school_info);

        perfectBtnSubmit = (Button) findViewById(R.id.perfect_btn_submit);
        perfectBtnSubmit.setOnClickListener(this);
    }

    private void initData() {
        // A missing extra leaves its field null, and the null is passed unchanged to callExpDetail
        // on submit.
        countryId = getIntent().getStringExtra(KEY_COUNTRY_ID);
        schoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        schoolName = getIntent().getStringExtra(KEY_SCHOOL_CODE);

        mTvCountryInfo.setText(getIntent().getStringExtra(KEY_COUNTRY_CODE));
        mTvSchoolInfo.setText(schoolName);
        // The degree row starts from the launching screen's value, which its click handler later
        // forwards to the education picker.
        mLayoutEditRecord.setTvUserInfo(getIntent().getStringExtra(KEY_EDUCATION_CODE));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_perfect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_profession:
                gotoActivityForResult(REQUEST_CODE_MAJOR, MajorActivity.class);
                break;
            case R.id.layout_record:
                // The row's current degree text goes to EducationNewActivity as "edu", and the
                // chosen value comes back under "SELECT_EDUCATION".
                Bundle bundle = new Bundle();
                bundle.putString("edu", mLayoutEditRecord.getUserText());
                gotoActivityForResult(REQUEST_CODE_EDUCATION, EducationNewActivity.class, bundle);
                break;
            case R.id.layout_time:
                showRegressTimeDialog();
                break;
            case R.id.perfect_btn_submit:
                // Submission happens only when every row holds text; otherwise checkCanNext has
                // already shown a toast.
                if (checkCanNext())
                    postExp();
                break;
        }
    }

    /**
     * 检查是否填写好信息
     */
    private boolean checkCanNext() {
        // The checks run in row order and return at the first failure, so only one toast appears;
        // for example, with both degree and year empty, only the degree prompt is shown.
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


    private void showRegressTimeDialog() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
        ((TextView) contentView.findViewById(R.id.popup_text)).setText("选择回国时间");
        final DateWheelPicker mDateWheelPicker = contentView.findViewById(R.id.popup_birthday_picker);
        // The wheel's range runs from 1960 to five years past the current year, and the current
        // year is also passed as the third argument.
        mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR) + 5, Calendar.getInstance().get(Calendar.YEAR));
        mDateWheelPicker.setYearOnly(true);
        // The popup is created focusable, and together with outside touch and a non-null
        // background this lets a tap outside the popup dismiss it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date pickedDate = mDateWheelPicker.getPickedDate();
                // 时间日期格式化
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                mLayoutEditTime.setTvUserInfo(sdf.format(pickedDate));
                // Guarding with isShowing avoids dismissing a popup that is already closed.
                if (mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
            }
        });
        // The popup is anchored to the window's decor view at the bottom edge with no offset.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or null data leaves every row and field as it was.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                switch (requestCode) {
                    case REQUEST_CODE_MAJOR:
                        // Both extras must be present; if either one is missing, the previous
                        // majorId, majorName and row text are all kept.
                        if (data.hasExtra("KEY_MAJOR_ID") && data.hasExtra("KEY_MAJOR_NAME")) {
                            majorId = data.getStringExtra("KEY_MAJOR_ID");
                            majorName = data.getStringExtra("KEY_MAJOR_NAME");
                            mLayoutEditProfessional.setTvUserInfo(majorName);
                        }
                        break;
                    case REQUEST_CODE_EDUCATION:
                        if (data.hasExtra("SELECT_EDUCATION")){
                            String selectEducation = data.getStringExtra("SELECT_EDUCATION");
                            mLayoutEditRecord.setTvUserInfo(selectEducation);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 提交数据
     */
    private void postExp() {
        // Degree and year are sent as the visible row texts, while the major is sent both as its
        // id and as its name.
        String education = mLayoutEditRecord.getUserText();
        String timeYear = mLayoutEditTime.getUserText();
        // Both callbacks close this dialog. On error the message is shown and the screen stays
        // open for another submit.
        showProgressDialog();
        UserInfoManager.newInstance().callExpDetail(type, countryId, schoolId, schoolName, majorId, education, timeYear, "",
                majorName, new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                        final Intent intent = new Intent();
                        // The intent carries no extras, so RESULT_OK alone tells the calling
                        // screen that the record was saved.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onRequestError(int errCode, String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                    }
                });
    }
}
