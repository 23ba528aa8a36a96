/*
 * Lets a logged-in user replace the bound phone number. The flow is: the number is checked with
 * the server when its field loses focus, an SMS code is requested, the code is entered, and
 * submitCode sends it to checkAuthCode. Success there stops the timer and calls updateBindPhone;
 * success of that returns RESULT_OK and finishes the activity. isMobileValid is the shared gate:
 * any edit to the number clears it, a successful check sets it, and submit is enabled only while
 * it is true and the code field is non-empty. A one-second Timer counts mCount down and drives the
 * resend button's label and enabled state.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;
import com.calnovio.android.logic.callback.IUpdateBindPhoneCallback;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ResetBandPhoneActivity extends BaseAppActivity implements IAuthCodeCallback, IUpdateBindPhoneCallback, View.OnFocusChangeListener, IRegisterCheckCallback {

    /**
     * Package-private so ResetBandPhoneActivity_ViewBinding can assign these views directly.
     */
    TextView registerEditZone;
    EditText mRegisterEditMobile;
    EditText mRegisterEditCode;
    Button mRegisterBtnResend;
    Button mRegisterBtnSubmit;

    private Timer mTimer;
    /**
     * Seconds left before another code may be requested; sendVerCode sets it to 60 and each timer
     * tick subtracts one.
     */
    private int mCount = 0;
    /**
     * Picks which label the resend button shows once the countdown ends; the first sendVerCode
     * sets it to false.
     */
    private boolean isFirst = true;
    /**
     * True only after checkMobile succeeded for the number currently typed.
     */
    private boolean isMobileValid = false;
    private String mobile;
    private String code;

    /**
     * Null until a country is picked; the prefix logic falls back when it is null.
     */
    private Country mCountry;

    @Override
    protected void initEventAndData() {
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
                // Any edit invalidates the earlier server check, so submit stays disabled until
                // focus leaves the field and the number is checked again.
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
                // Submit requires both a server-validated number and a non-empty code.
                if (isMobileValid && !TextUtils.isEmpty(mRegisterEditCode.getText().toString())) {
                    mRegisterBtnSubmit.setEnabled(true);
                } else {
                    mRegisterBtnSubmit.setEnabled(false);
                }
            }
        });
        // The number is validated when focus leaves the field, not on every keystroke.
        mRegisterEditMobile.setOnFocusChangeListener(this);

        mTimer = new Timer();
        // run executes on the Timer's background thread, so all view changes are posted with
        // runOnUiThread.
        TimerTask task = new TimerTask() {//TimerTask 是个抽象类,实现了Runnable接口
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While idle mCount keeps going below zero on each tick; any value at or
                        // below zero takes the reset branch, which re-evaluates the button every
                        // second.
                        mCount--;
                        if (mCount <= 0) {
                            //重置注册信息
                            if (TextUtils.isEmpty(mRegisterEditMobile.getText().toString())
                                    || mRegisterEditMobile.getText().toString().length() != 11) {
                                mRegisterBtnResend.setEnabled(false);
                            } else {
                                mRegisterBtnResend.setEnabled(true);
                            }
                            if (isFirst) {
                                mRegisterBtnResend.setText("获取验证码");
                            } else {
                                mRegisterBtnResend.setText("重新获取");
                            }
                        } else {
                            // Example: one tick after sendVerCode, mCount is 59 and the label
                            // shows the retry format filled with 59.
                            mRegisterBtnResend.setText(String.format(getString(R.string.str_code_format_retry), mCount));
                        }
                    }
                });
            }
        };
        // First run is immediate, then every 1000 ms, until onDestroy or onCheckAuthCodeSuccess
        // cancels the timer.
        mTimer.schedule(task, 0, 1000);
    }

    public void selectCountry() {

        // Request code 11 is matched in onActivityResult.
        gotoActivityForResult(11, CountryPickerActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // Expects a serializable Country under "SELECT_COUNTRY"; the zone label then shows its
        // name and its dialing code with a plus sign.
        if (requestCode == 11 && data != null && data.hasExtra("SELECT_COUNTRY")) {
            mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
            registerEditZone.setText(mCountry.getName() + "  (+" + mCountry.getMobile_prefix() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimer != null) {
            // Cancelling stops the timer thread so no further ticks post view updates after
            // destruction.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void submitCode() {
        // The progress dialog stays up until the code check fails or the bind update reports back.
        showProgressDialog();
        AccountManager.newInstance().checkAuthCode(mRegisterEditMobile.getText().toString(), mRegisterEditCode.getText().toString(),
                initMobilePrefix(), this);
    }

    public void sendVerCode() {
        isFirst = false;
        mCount = 60;
        mRegisterBtnResend.setEnabled(false);
        // When no country is chosen, an empty prefix is sent here, while the other calls use
        // initMobilePrefix.
        String mobilePrefix = "";
        if (mCountry != null) {
            mobilePrefix = mCountry.getMobile_prefix();
        }
        AccountManager.newInstance().requestAuthCode(mRegisterEditMobile.getText().toString(), mobilePrefix, this);
    }

    @Override
    public void onRequestAuthCodeSuccess() {
    }


    @Override
    public void onRequestAuthCodeFailed(String errorMsg) {
        showToast(errorMsg);
    }


    @Override
    public void onCheckNameSuccess() {

    }

    @Override
    public void onCheckNameFailed(String msg) {

    }

    @Override
    public void onCheckAuthCodeSuccess() {
        // Stopping the timer freezes the resend button; the progress dialog remains while
        // updateBindPhone runs.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        AccountManager.newInstance().updateBindPhone(AccountManager.newInstance().getLoginUid(), mRegisterEditMobile.getText().toString(), this);
    }

    @Override
    public void onCheckAuthCodeFailed(String errorMsg) {
        dismissProgressDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void updatebindSuccess() {
        dismissProgressDialog();
        showToast("修改绑定号码成功");
        // The caller gets RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void updatebindFailed(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // A number already confirmed is not re-checked; a wrong length only shows a format
            // toast and leaves isMobileValid false.
            if (!isMobileValid) {
                if (mRegisterEditMobile.length() == 11) {
                    AccountManager.newInstance().checkMobile(mRegisterEditMobile.getText().toString(),
                            initMobilePrefix(), this);
                } else {
                    ToastUtil.showToast(getString(R.string.str_error_mobile_format));
                }
            }
        }
    }

    @Override
    public void onCheckMobileSuccess() {
        isMobileValid = true;
        // The code may already be typed, so submit is re-evaluated as soon as the number is
        // confirmed.
        mRegisterBtnSubmit.setEnabled(TextUtils.isEmpty(mRegisterEditCode.getText().toString()) ? false : true);
    }

    @Override
    public void onCheckMobileFailed(String errorMsg, int code) {
        isMobileValid = false;
        mRegisterBtnSubmit.setEnabled(false);
        showToast(errorMsg);
    }

    /**
     * Returns "86" when no country is picked or its prefix is empty.
     */
    private String initMobilePrefix() {
        return (mCountry != null && !TextUtils.isEmpty(mCountry.getMobile_prefix())) ? mCountry.getMobile_prefix() : "86";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_bandphone;
    }
}
