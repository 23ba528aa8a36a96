/*
 * First step of an identification form: the user enters a Chinese name and picks return year,
 * highest education, study country and school. Each pick writes into both a label and the shared
 * IdentifiedModel. Education, country and school come from other activities started for a result
 * and are read back in onActivityResult by request code, while the year comes from a popup wheel.
 * Next validates the labels in order and, when all are filled, passes the model to
 * IdentifiedStepTwoActivity. A school cannot be picked until a country is set and is cleared when
 * the country changes. An EventBus subscription lets a later step close this screen.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证页面 第一页
 */

public class IdentifiedStepOneActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult switches on; each must stay distinct from the others.
     */
    public static final int REQUEST_CODE_SELECT_COUNTRY = 8;
    public static final int REQUEST_CODE_SELECT_EDUCATION = 7;
    public static final int REQUEST_SCHOOL_CODE = 9;

    private TextView mTvRegressTime;

    private TextView mTvEducation;

    private TextView mTvCountry;

    private TextView mTvSchool;

    private EditText mEtName;

    /**
     * Collects the form values across all pickers and is the only data handed to step two, so
     * every picker must update it alongside its label.
     */
    private IdentifiedModel mIdentifiedModel = new IdentifiedModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identified_step_one);
        setupToolbar("填写认证资料", true);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mEtName = (EditText) findViewById(R.id.et_name);

        findViewById(R.id.view_regress_time).setOnClickListener(this);
        mTvRegressTime = (TextView) findViewById(R.id.tv_regress_time);

        findViewById(R.id.view_education).setOnClickListener(this);
        mTvEducation = (TextView) findViewById(R.id.tv_education);

        findViewById(R.id.view_country).setOnClickListener(this);
        mTvCountry = (TextView) findViewById(R.id.tv_country);

        // Prefills the country from the logged-in user only when both its name and id are present;
        // otherwise the country starts empty and must be picked.
        UserInfo user = AccountManager.newInstance().getLoginUser();
        if (null != user) {
            if (!TextUtils.isEmpty(user.getCountry_name()) && !TextUtils.isEmpty(user.getCountry_id())) {
                mTvCountry.setText(user.getCountry_name());
                mIdentifiedModel.setCountryId(user.getCountry_id());
            }
        }

        findViewById(R.id.view_school).setOnClickListener(this);
        mTvSchool = (TextView) findViewById(R.id.tv_school);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard opened by the name field before any click is handled, including
        // clicks that are then refused.
        KeyBoardUtil.closeKeybord(mEtName, this);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_next:
                if (checkCanNext()) {
                    doNext();
                }
                break;
            case R.id.view_regress_time:
                showRegressTimeDialog();
                break;
            case R.id.view_education:
                bundle = new Bundle();
                // Passes the user's current education to the picker under the key edu.
                bundle.putString("edu", AccountManager.newInstance().getLoginUser().getEducation());
                gotoActivityForResult(REQUEST_CODE_SELECT_EDUCATION, EducationNewActivity.class, bundle);
                break;
            case R.id.view_country:
                // The boolean argument is passed through to CountryPickerActivity unchanged.
                CountryPickerActivity.startActivity(this, REQUEST_CODE_SELECT_COUNTRY, true);
                break;
            case R.id.view_school:
                // The school picker receives the country id under SELECT_COUNTRY, so without a
                // country it is not opened and a toast is shown instead.
                if (TextUtils.isEmpty(mIdentifiedModel.getCountryId())) {
                    showToast(this, "请先选择留学国家");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("SELECT_COUNTRY", mIdentifiedModel.getCountryId());
                gotoActivityForResult(REQUEST_SCHOOL_CODE, SchoolPickerActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void doNext() {
        Intent intent = new Intent(this, IdentifiedStepTwoActivity.class);
        // The whole model travels to step two as the data extra.
        intent.putExtra("data", mIdentifiedModel);
        startActivity(intent);
    }

    // 验证是否可以填写下一步资料
    private boolean checkCanNext() {
        // The checks run in form order and stop at the first empty field with a toast. The name
        // and user id are written to the model only when every field passes.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(this, "请输入中文名");
            return false;
        }
        String infoRegressTime = mTvRegressTime.getText().toString().trim();
        if (TextUtils.isEmpty(infoRegressTime)) {
            showToast(this, "请选择回国时间");
            return false;
        }
        String education = mTvEducation.getText().toString().trim();
        if (TextUtils.isEmpty(education)) {
            showToast(this, "请选择最高学历");
            return false;
        }
        String country = mTvCountry.getText().toString().trim();
        if (TextUtils.isEmpty(country)) {
            showToast(this, "请选择留学国家");
            return false;
        }
        String school = mTvSchool.getText().toString().trim();
        if (TextUtils.isEmpty(school)) {
            showToast(this, "请选择留学学校");
            return false;
        }
        mIdentifiedModel.setChineseName(name);
        mIdentifiedModel.setUserId(AccountManager.newInstance().getLoginUid());
        return true;
    }

    private void showRegressTimeDialog() {
        // Builds a bottom popup with a year-only wheel; initMinAndMaxYears receives 1960 and the
        // current year, twice.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
        TextView text = (TextView) contentView.findViewById(R.id.popup_text);
        text.setText("选择回国时间");
        final DateWheelPicker mDateWheelPicker = (DateWheelPicker) contentView.findViewById(R.id.popup_birthday_picker);
        mDateWheelPicker.initMinAndMaxYears(1960,
                Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
        mDateWheelPicker.setYearOnly(true);
        final PopupWindow mPopupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setOutsideTouchable(true);
        // A transparent background drawable, together with setOutsideTouchable, lets taps outside
        // the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date mBirthDayDate = mDateWheelPicker.getPickedDate();
                // Stores the picked date as whole Unix seconds in a string, so 1500000000123 ms
                // becomes "1500000000". The label shows only the four-digit year.
                mIdentifiedModel.setRegressTime(String.valueOf(mBirthDayDate.getTime() / 1000));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                mTvRegressTime.setText(simpleDateFormat.format(mBirthDayDate));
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
        // Shown full width at the bottom of this window, anchored to the decor view.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled, so a cancelled picker leaves the
        // form as it was; super is called in every case.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUNTRY:
                    Country selectCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                    if (selectCountry != null) {
                        // A different country makes the chosen school invalid, so its label and
                        // both school fields are cleared. Picking the same country again keeps
                        // them.
                        if (!TextUtils.equals(selectCountry.getCountry_id(), mIdentifiedModel.getCountryId())) {
                            mTvSchool.setText("");
                            mIdentifiedModel.setSchoolId(null);
                            mIdentifiedModel.setSchoolName(null);
                        }
                        mTvCountry.setText(selectCountry.getName());
                        mIdentifiedModel.setCountryId(selectCountry.getCountry_id());
                    }
                    break;
                case REQUEST_CODE_SELECT_EDUCATION:
                    // The returned string is both shown and stored as the education value.
                    String edu = data.getStringExtra("SELECT_EDUCATION");
                    mTvEducation.setText(edu);
                    mIdentifiedModel.setEducation(edu);
                    break;
                case REQUEST_SCHOOL_CODE:
                    School mSchool = (School) data.getSerializableExtra("SELECT_SCHOOL");
                    if (mSchool != null) {
                        mTvSchool.setText(mSchool.getName());
                        // A school id of "0" stores the school's name instead of an id; any other
                        // id is stored as the id.
                        if ("0".equals(mSchool.getSchool_id())) {
                            mIdentifiedModel.setSchoolName(mSchool.getName());
                        } else {
                            mIdentifiedModel.setSchoolId(mSchool.getSchool_id());
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishStat(FinishActivityEvent event) {
        // Events arrive on the main thread. Only finish type 112 closes this screen, and any other
        // value is ignored.
        if (event.getFinishType() == 112) {
            finish();
        }
    }
}
