/*
 * Lets a logged-in user change the phone number bound to the account after verifying the new
 * number with an auth code. When the mobile field loses focus with 11 characters, checkMobile
 * runs, and its success sets isMobileValid, which together with a non-empty code enables submit.
 * Any later edit of the number clears that flag. sendVerCode requests a code and starts a 60-step
 * countdown, and a one-second timer shows it on the resend button. submitCode checks the code,
 * onCheckAuthCodeSuccess then calls updateBindPhone for the login uid, and the progress dialog
 * opened by submitCode is dismissed by whichever failure or final callback arrives.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;
import com.calnovio.android.logic.callback.IUpdateBindPhoneCallback;
import com.calnovio.android.modle.Country;

import java.util.Timer;
import java.util.TimerTask;

public class ResetBandPhoneActivity extends BaseAppActivity implements
        IAuthCodeCallback, IUpdateBindPhoneCallback, View.OnFocusChangeListener, IRegisterCheckCallback {

    @Bind(R.id.register_edit_zone)
    TextView registerEditZone;
    @Bind(R.id.register_edit_mobile)
    EditText mRegisterEditMobile;
    @Bind(R.id.register_edit_code)
    EditText mRegisterEditCode;
    @Bind(R.id.register_btn_resend)
    Button mRegisterBtnResend;
    @Bind(R.id.register_btn_submit)
    Button mRegisterBtnSubmit;
    private Timer mTimer;
    private String mobile;
    private String code;
    /**
     * Seconds left before resend is allowed again. Every tick decrements it, so it keeps falling
     * below zero while idle, and sendVerCode sets it back to 60.
     */
    private int mCount = 0;
    /**
     * Chooses the idle label of the resend button; it stays true until the first code request.
     */
    private boolean isFirst = true;
    /**
     * Set only by the checkMobile callbacks and cleared by any edit of the mobile field; submit
     * can be enabled only while it is true.
     */
    private boolean isMobileValid;
    private Country mCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bandphone);
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar(getString(R.string.str_title_authcode), true);

        mRegisterEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edited number must pass checkMobile again, so the flag and the submit button
                // are reset on the first change after a successful check.
                if (isMobileValid) {
                    isMobileValid = false;
                    mRegisterBtnSubmit.setEnabled(false);
                }
            }
        });

        mRegisterEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit needs both a checked number and a non-empty code, and this listener
                // rechecks that on every code edit.
                if (isMobileValid && !TextUtils.isEmpty(mRegisterEditCode.getText().toString())) {
                    mRegisterBtnSubmit.setEnabled(true);
                } else {
                    mRegisterBtnSubmit.setEnabled(false);
                }
            }
        });

        mRegisterEditMobile.setOnFocusChangeListener(this);

        mTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the button updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pre-decrement trace: sendVerCode sets 60, the next tick shows 59 in the
                        // retry format, and the 60th tick reaches 0. From then on, resend is
                        // enabled only while the field holds exactly 11 characters, and this is
                        // re-evaluated every second.
                        if (--mCount <= 0) {
                            if (!TextUtils.isEmpty(mRegisterEditMobile.getText().toString())
                                    && mRegisterEditMobile.getText().toString().length() == 11) {
                                mRegisterBtnResend.setEnabled(true);
                            } else {
                                mRegisterBtnResend.setEnabled(false);
                            }
                            // The label is "获取验证码" (get code) before any request and "重新获取" (get
                            // again) after one.
                            if (isFirst) {
                                mRegisterBtnResend.setText("获取验证码");
                            } else {
                                mRegisterBtnResend.setText("重新获取");
                            }
                        } else {
                            mRegisterBtnResend.setText(String.format(
                                    getString(R.string.str_code_format_retry), mCount));
                        }
                    }
                });
            }
        };
        // The first tick runs at once and later ticks follow every 1000 ms until onDestroy or a
        // successful code check cancels the timer.
        mTimer.schedule(timerTask, 0L, 1000L);
    }

    @OnClick(R.id.register_edit_zone)
    public void selectCountry() {
        // Request code 11 is matched again in onActivityResult to pick up the chosen country.
        gotoActivityForResult(11, CountryPickerActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            if (null != data && data.hasExtra("SELECT_COUNTRY")) {
                mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                // Shows the country as "Name  (+prefix)", with two spaces before the bracket.
                registerEditZone.setText(mCountry.getName() + "  " + "(+" + mCountry.getMobile_prefix() + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting updates to the views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick(R.id.register_btn_submit)
    public void submitCode() {
        showProgressDialog();
        AccountManager.newInstance().checkAuthCode(mRegisterEditMobile.getText().toString(),
                mRegisterEditCode.getText().toString(), initMobilePrefix(), this);
    }

    @OnClick(R.id.register_btn_resend)
    public void sendVerCode() {
        // Resend is disabled at once and is re-enabled only by the timer after the countdown has
        // run out.
        isFirst = false;
        mCount = 60;
        mRegisterBtnResend.setEnabled(false);
        // With no country chosen, the request sends an empty zone, whereas checkMobile and
        // checkAuthCode fall back to initMobilePrefix's default.
        String zone = "";
        if (mCountry != null) {
            zone = mCountry.getMobile_prefix();
        }
        AccountManager.newInstance().requestAuthCode(mRegisterEditMobile.getText().toString(), zone, this);
    }

    @Override
    public void onRequestAuthCodeSuccess() {
    }

    @Override
    public void onRequestAuthCodeFailed(String errMsg) {
        showToast(this, errMsg);
    }

    @Override
    public void onCheckAuthCodeSuccess() {
        // Once the code is accepted the countdown stops, and the resend button keeps whatever
        // label it showed last.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        AccountManager.newInstance().updateBindPhone(
                AccountManager.newInstance().getLoginUid(), mRegisterEditMobile.getText().toString(), this);
    }

    @Override
    public void onCheckAuthCodeFailed(String errMsg) {
        dismissProgressDialog();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updatebindSuccess() {
        dismissProgressDialog();
        showToast(this, "修改绑定号码成功");
    }

    @Override
    public void updatebindFailed(String msg) {
        dismissProgressDialog();
        showToast(this, msg);
    }

    @Override
    public void onCheckNameSuccess() {

    }

    @Override
    public void onCheckNameFailed(String errMsg) {

    }

    @Override
    public void onCheckMobileSuccess() {
        // Submit is enabled only if a code has already been typed; otherwise the code watcher
        // enables it later.
        isMobileValid = true;
        mRegisterBtnSubmit.setEnabled(!TextUtils.isEmpty(mRegisterEditCode.getText().toString()));
    }

    @Override
    public void onCheckMobileFailed(String errMsg, int errorCode) {
        isMobileValid = false;
        mRegisterBtnSubmit.setEnabled(false);
        showToast(this, errMsg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A check runs only when the field loses focus and the number is not already known to be
        // valid, which avoids repeat requests.
        if (!hasFocus) {
            if (!isMobileValid) {
                //失去焦点时检查有效性
                if (mRegisterEditMobile.length() == 11) {
                    AccountManager.newInstance().checkMobile(
                            mRegisterEditMobile.getText().toString(), initMobilePrefix(), this);
                } else {
                    Toast.makeText(this, R.string.str_error_mobile_format, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    private String initMobilePrefix() {
        // Uses "86" when no country is picked or when its prefix is empty.
        return (mCountry != null && !TextUtils.isEmpty(mCountry.getMobile_prefix())) ? mCountry.getMobile_prefix() : "86";
    }
}
