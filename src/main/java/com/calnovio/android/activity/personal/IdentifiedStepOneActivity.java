/*
 * Collects the first step of an identification form: name, return year, highest education, study
 * country, school, major and graduation year. Picked ids and timestamps are kept in one
 * IdentifiedModel. Each row click either opens a year-picker popup or starts a picker screen for a
 * result, and onActivityResult copies the returned extras into both that row's TextView and the
 * model. The next button checks the on-screen texts, adds the name and the login uid to the model,
 * and passes the model to step two. School picking needs a country id, so the country must be set
 * first; it is prefilled from the login user when known.
 */
package com.calnovio.android.activity.personal;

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
import com.calnovio.android.activity.home.SchoolPickerNewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifiedStepOneActivity extends BaseAppActivity implements View.OnClickListener{
  /**
   * Request codes that route picker results in onActivityResult; each picker started here uses its
   * own code.
   */
  public final static int REQUEST_CODE_MAJOR = 1;
  public final static int REQUEST_CODE_SELECT_EDUCATION = 7;
  public final static int REQUEST_CODE_SELECT_COUNTRY = 8;
  public final static int REQUEST_SCHOOL_CODE = 9;

  /**
   * Builds up the values sent to step two; ids and Unix-second timestamps go here, while the
   * display text stays in the TextViews.
   */
  private IdentifiedModel mIdentifiedModel = new IdentifiedModel();
  private EditText mEtName;
  private TextView mTvRegressTime;
  private TextView mTvEducation;
  /**
   * Current education, sent to the education picker as "edu"; it starts from the login user and
   * then follows each picked result.
   */
  private String mEducation;
  private TextView mTvCountry;
  private TextView mTvSchool;
  private TextView mTvTGraduationTime;
  private TextView mTvMajor;
  private TextView mTvRecord;

  @Override protected void initEventAndData() {
    setupToolbar("填写认证资料", true);
    initView();
  }

  @Override protected int getLayout() {
    return R.layout.activity_identified_step_one;
  }

  private void initView() {
    mEtName = (EditText) findViewById(R.id.et_name);
    findViewById(R.id.view_regress_time).setOnClickListener(this);
    mTvRegressTime = (TextView) findViewById(R.id.tv_regress_time);
    findViewById(R.id.view_education).setOnClickListener(this);
    mTvEducation = (TextView) findViewById(R.id.tv_education);
    findViewById(R.id.view_country).setOnClickListener(this);
    mTvCountry = (TextView) findViewById(R.id.tv_country);
    UserInfo loginUser = AccountManager.newInstance().getLoginUser();
    // The country is prefilled only when both name and id exist, so a shown name always comes with
    // the id that the school picker needs.
    if (loginUser != null && !TextUtils.isEmpty(loginUser.getCountry_name()) && !TextUtils.isEmpty(loginUser.getCountry_id())) {
      mTvCountry.setText(loginUser.getCountry_name());
      mIdentifiedModel.setCountryId(loginUser.getCountry_id());
    }
    findViewById(R.id.view_school).setOnClickListener(this);
    mTvSchool = (TextView) findViewById(R.id.tv_school);
    findViewById(R.id.view_major).setOnClickListener(this);
    mTvMajor = (TextView) findViewById(R.id.tv_major);
    findViewById(R.id.view_time).setOnClickListener(this);
    mTvTGraduationTime = (TextView) findViewById(R.id.tv_time);
    findViewById(R.id.tv_next).setOnClickListener(this);
    // This only seeds the picker; the education row text and the model value stay empty until a
    // picker result arrives.
    if (loginUser != null) {
      mEducation = loginUser.getEducation();
    }
  }

  @Override public void onClick(View v) {
    // The keyboard is hidden on every row click, before any picker or popup opens.
    KeyBoardUtil.closeKeybord(mEtName, this);
    switch (v.getId()) {
      case R.id.view_country://选择国家
        CountryPickerActivity.startActivity(this, REQUEST_CODE_SELECT_COUNTRY, true);
        break;
      case R.id.view_major://填写专业
        gotoActivityForResult(REQUEST_CODE_MAJOR, MajorActivity.class);
        break;
      case R.id.view_regress_time://选择回国时间
        showRegressTimeDialog();
        break;
      case R.id.view_education://选择学历
        Bundle bundle1 = new Bundle();
        bundle1.putString("edu", mEducation);
        gotoActivityForResult(REQUEST_CODE_SELECT_EDUCATION, EducationNewActivity.class, bundle1);
        break;
      case R.id.view_school://选择学校
        // The school picker is given the country id, so without one the click stops at a toast and
        // nothing opens.
        if (TextUtils.isEmpty(mIdentifiedModel.getCountryId())) {
          showToast("请先选择留学国家");
          return;
        }
        Bundle bundle = new Bundle();
        // The country id goes under "SELECT_COUNTRY", the same key the country picker uses for its
        // result.
        bundle.putString("SELECT_COUNTRY", mIdentifiedModel.getCountryId());
        gotoActivityForResult(REQUEST_SCHOOL_CODE, SchoolPickerNewActivity.class, bundle);
        break;
      case R.id.view_time://选择毕业时间
        showGraduationTimeDialog();
        break;
      case R.id.tv_next://下一步
        if (checkCanNext()) {
          doNext();
        }
        break;
    }
  }

  private void doNext() {
    // The whole model travels as one extra, including fields picked earlier; this screen is not
    // finished, so it stays behind step two.
    Intent intent = new Intent(this, IdentifiedStepTwoActivity.class);
    intent.putExtra(IdentifiedStepTwoActivity.Companion.getKEY_DATA(), mIdentifiedModel);
    startActivity(intent);
  }

  private boolean checkCanNext() {
    // Checks run in row order and stop at the first empty row with its own toast, so only one
    // message shows per tap. They read the displayed text, not the model, so a row counts as
    // filled once its TextView has text.
    String name = mEtName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      showToast("请输入中文名");
      return false;
    }
    String time = mTvRegressTime.getText().toString().trim();
    if (TextUtils.isEmpty(time)) {
      showToast("请选择回国时间");
      return false;
    }
    String educations = mTvEducation.getText().toString().trim();
    if (TextUtils.isEmpty(educations)) {
      showToast("请选择最高学历");
      return false;
    }
    String country = mTvCountry.getText().toString().trim();
    if (TextUtils.isEmpty(country)) {
      showToast("请选择留学国家");
      return false;
    }
    String school = mTvSchool.getText().toString().trim();
    if (TextUtils.isEmpty(school)) {
      showToast("请选择留学学校");
      return false;
    }
    String major = mTvMajor.getText().toString().trim();
    if (TextUtils.isEmpty(major)) {
      showToast("请选择专业");
      return false;
    }

    String tGraduationTime = mTvTGraduationTime.getText().toString().trim();
    if (TextUtils.isEmpty(tGraduationTime)) {
      showToast("请选择毕业时间");
      return false;
    }
    // The name and uid are written only after every check passes, and the name is stored trimmed.
    mIdentifiedModel.setChineseName(name);
    mIdentifiedModel.setUserId(AccountManager.newInstance().getLoginUid());

    return true;
  }

  private void showRegressTimeDialog() {
    View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
    TextView textView = (TextView) popupView.findViewById(R.id.popup_text);
    textView.setText("选择回国时间");
    final DateWheelPicker mDateWheelPicker =
        (DateWheelPicker) popupView.findViewById(R.id.popup_birthday_picker);
    // The wheel runs from 1960 to five years past the current year, and the current year is passed
    // as the third value; if the current year is Y, the range is 1960..Y+5.
    mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR) + 5,
        Calendar.getInstance().get(Calendar.YEAR));
    mDateWheelPicker.setYearOnly(true);

    // Full-width popup with content height; the last argument true makes it focusable. It is shown
    // at the bottom of the window.
    final PopupWindow mPopupWindow =
        new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
    mPopupWindow.setOutsideTouchable(true);
    // A transparent background together with setOutsideTouchable lets taps outside the popup
    // dismiss it.
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Date pickedDate = mDateWheelPicker.getPickedDate();
        // Stored as Unix seconds: a picked date at 1,500,000,000,000 ms becomes "1500000000". The
        // row shows only the four-digit year of the same date.
        mIdentifiedModel.setRegressTime(String.valueOf(pickedDate.getTime() / 1000));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        mTvRegressTime.setText(dateFormat.format(pickedDate));
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
      }
    });
    popupView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (mPopupWindow.isShowing()) {
          mPopupWindow.dismiss();
        }
      }
    });
    mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  private void showGraduationTimeDialog() {
    // Same popup as the return-year dialog, but the confirmed value goes to the graduation field
    // and row.
    View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
    TextView textView = (TextView) popupView.findViewById(R.id.popup_text);
    textView.setText("选择毕业时间");
    final DateWheelPicker mDateWheelPicker = (DateWheelPicker) popupView.findViewById(R.id.popup_birthday_picker);
    mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance()
        .get(Calendar.YEAR) + 5, Calendar.getInstance()
        .get(Calendar.YEAR));
    mDateWheelPicker.setYearOnly(true);

    final PopupWindow mPopupWindow =
        new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Date pickedDate = mDateWheelPicker.getPickedDate();
        // Same millisecond-to-second conversion as the return time, stored through setGraduate.
        mIdentifiedModel.setGraduate(String.valueOf(pickedDate.getTime() / 1000));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        mTvTGraduationTime.setText(dateFormat.format(pickedDate));
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
      }
    });
    popupView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (mPopupWindow.isShowing()) {
          mPopupWindow.dismiss();
        }
      }
    });
    mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled pickers and results without data change nothing; super is still called for every
    // result.
    if (resultCode == RESULT_OK && null != data) {
      switch (requestCode) {
        case REQUEST_CODE_SELECT_EDUCATION://选择学历
          String education = data.getStringExtra("SELECT_EDUCATION");
          // Keeps mEducation in step, so the next time the picker opens it gets the latest pick.
          mEducation = education;
          mTvEducation.setText(education);
          mIdentifiedModel.setEducation(education);
          break;
        case REQUEST_CODE_SELECT_COUNTRY://选择国家
          Country country = (Country) data.getSerializableExtra("SELECT_COUNTRY");
          // A null country is ignored, so the previous selection and the school check stay as they
          // were. Another country clears the school, which belongs to the old one.
          if (country != null) {
            if (!TextUtils.equals(country.getCountry_id(), mIdentifiedModel.getCountryId())) {
              mTvSchool.setText("");
              mIdentifiedModel.setSchoolId(null);
              mIdentifiedModel.setSchoolName(null);
            }
            mTvCountry.setText(country.getName());
            mIdentifiedModel.setCountryId(country.getCountry_id());
          }
          break;
        case REQUEST_SCHOOL_CODE://选择学校
          // Both extras must be present; a result with only one of them leaves the previous school
          // untouched.
          if (data.hasExtra("KEY_SCHOOL_ID")
              && data.hasExtra("KEY_SCHOOL_NAME")) {
            String schoolId = data.getStringExtra("KEY_SCHOOL_ID");
            String name = data.getStringExtra("KEY_SCHOOL_NAME");
            mIdentifiedModel.setSchoolName(name);
            mIdentifiedModel.setSchoolId(schoolId);
            mTvSchool.setText(name);
          }
          break;
        case REQUEST_CODE_MAJOR://填写专业
          // Both extras are required; a result that carries only a name leaves the major row and
          // the model unchanged.
          if (data.hasExtra("KEY_MAJOR_ID") && data.hasExtra("KEY_MAJOR_NAME")) {
            String majorId = data.getStringExtra("KEY_MAJOR_ID");
            String majorName = data.getStringExtra("KEY_MAJOR_NAME");
            mTvMajor.setText(majorName);
            // A null or empty major id is stored as "", so a result with a name but a null id sets
            // major_id to "".
            if (TextUtils.isEmpty(majorId)) {
              majorId = "";
            }
            mIdentifiedModel.setMajor_name(majorName);
            mIdentifiedModel.setMajor_id(majorId);
          }
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Runs on the main thread; any other finish type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityFinishStat(FinishActivityEvent event) {
    // close the identification flow
    if (event.getFinishType() == FinishActivityEvent.CERT_STAT_ACTIVITY) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
