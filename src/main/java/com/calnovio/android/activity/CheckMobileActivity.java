/*
 * Registration step where the user enters a mobile number and password. The next button is enabled
 * only when two things hold: the server has accepted the number, and the password is 8 to 16
 * letters or digits. The server check of the number starts when the password field gains focus.
 * Any edit to the number cancels an earlier acceptance. Pressing next asks the server for an auth
 * code; on success the zone, mobile and password are added to the incoming extras and
 * CheckCodeActivity opens with them.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.PhoneUtil;

/**
 * description：输入手机号界面
 */
public class CheckMobileActivity extends BaseAppActivity implements View.OnFocusChangeListener, IRegisterCheckCallback, IAuthCodeCallback {


    @Bind(R.id.register_edit_zone)
    TextView mRegisterEditZone;
    @Bind(R.id.register_edit_mobile)
    EditText mRegisterEditMobile;
    @Bind(R.id.register_edit_password)
    EditText mRegisterEditPassword;
    @Bind(R.id.register_btn_next)
    Button mRegisterBtnNext;

    /**
     * Extras received from the previous screen, such as SIGN_UP_NICK put there by
     * CheckNickActivity. The sign-up values are added to this bundle so that everything travels on
     * together.
     */
    private Bundle mBundle;
    /**
     * Country returned by the picker. While it is null, initMobilePrefix falls back to 86.
     */
    private Country mCountry;
    /**
     * Set to true only by onCheckMobileSuccess. It is cleared by any edit of the number or by a
     * failed check, and the next button requires it.
     */
    boolean isMobileValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_mobile);
        mBundle = getIntent().getExtras();
        // This must run after setContentView so the ids resolve, and before the listener setup
        // below, which uses the bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("输入您的手机号码",true);
        // Moving focus to the password field is what starts the server check of the mobile number;
        // see onFocusChange.
        mRegisterEditPassword.setOnFocusChangeListener(this);

        mRegisterEditPassword.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every password edit. For example, "abc12345" enables the button
                // only if the mobile check has already succeeded.
                mRegisterBtnNext.setEnabled(isMobileValid && checkPassword(mRegisterEditPassword.getText().toString()));
            }
        });

        mRegisterEditMobile.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                // A changed number no longer matches the one the server accepted, so it must be
                // checked again the next time the password field gains focus.
                if (isMobileValid) {
                    isMobileValid = false;
                    mRegisterBtnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * 如果手机号码修改，需要重新检查
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String phone = mRegisterEditMobile.getText().toString();
        // A check runs only when focus is gained and the number is non-empty; losing focus does
        // nothing.
        if (hasFocus && !TextUtils.isEmpty(phone)) {
            // The local format check applies only to prefix 86. Numbers with any other prefix go
            // straight to the server check.
            if ("86".equals(initMobilePrefix()) && !PhoneUtil.isPHONE(phone)) {
                showToast(this, "手机号码格式不正确");
            } else {
                // The answer comes back through onCheckMobileSuccess or onCheckMobileFailed on
                // this activity.
                AccountManager.newInstance().checkMobile(mRegisterEditMobile.getText().toString(),
                        initMobilePrefix(), this);
            }


        }
    }

    @OnClick(R.id.register_btn_next)
    public void sendAuthCode() {
        // The answer comes back through onRequestAuthCodeSuccess or onRequestAuthCodeFailed.
        AccountManager.newInstance().requestAuthCode(mRegisterEditMobile.getText().toString(),
                initMobilePrefix(), this);
    }

    @OnClick(R.id.register_edit_zone)
    public void selectCountry() {
        // Request code 11 must match the check in onActivityResult.
        gotoActivityForResult(11, CountryPickerActivity.class);
    }

    private boolean checkPassword(String password) {
        // The whole string must be 8 to 16 ASCII letters or digits. For example, "abc1234" (7
        // characters) and "abc_12345" (underscore) are both rejected.
        return !TextUtils.isEmpty(password) && password.matches("[0-9A-Za-z]{8,16}");
    }

    @Override
    public void onCheckNameSuccess() {

    }

    @Override
    public void onCheckNameFailed(String errMsg) {

    }

    @Override
    public void onCheckMobileSuccess() {
        isMobileValid = true;
        // The password is checked again here because it may already have been typed before the
        // server answered.
        mRegisterBtnNext.setEnabled(checkPassword(mRegisterEditPassword.getText().toString()));
    }

    @Override
    public void onCheckMobileFailed(String errMsg, int errorCode) {
        // The button and the flag are both reset so that a rejected number cannot proceed.
        isMobileValid = false;
        mRegisterBtnNext.setEnabled(false);
        showToast(this, errMsg);
    }

    @Override
    public void onRequestAuthCodeSuccess() {
        // Writes into the incoming extras, so values added on earlier screens are kept for
        // CheckCodeActivity.
        mBundle.putString("SIGN_UP_ZONE", initMobilePrefix());
        mBundle.putString("SIGN_UP_MOBILE", mRegisterEditMobile.getText().toString());
        mBundle.putString("SIGN_UP_PASSWORD", mRegisterEditPassword.getText().toString());
        gotoActivity(CheckCodeActivity.class, mBundle);
    }

    @Override
    public void onRequestAuthCodeFailed(String errMsg) {
        showToast(this, errMsg);
    }

    @Override
    public void onCheckAuthCodeSuccess() {

    }

    @Override
    public void onCheckAuthCodeFailed(String errMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 11 that carries SELECT_COUNTRY replaces the country. A
        // cancelled pick keeps the previous choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 11
                && data != null && data.hasExtra("SELECT_COUNTRY")) {
            mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
            // For example, a country named "China" with prefix "86" is shown as "China  (+86)".
            mRegisterEditZone.setText(mCountry.getName() + "  (+"
                    + mCountry.getMobile_prefix() + ")");
        }
    }

    private String initMobilePrefix() {
        // A missing country or an empty prefix both give "86".
        return mCountry == null || TextUtils.isEmpty(mCountry.getMobile_prefix())
                ? "86" : mCountry.getMobile_prefix();
    }

}
