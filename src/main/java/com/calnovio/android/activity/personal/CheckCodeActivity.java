/*
 * Runs the verification code step. It shows the stored phone number and country code, enables
 * submit only while a code is typed, and counts down before a resend is allowed. A successful
 * resend request restarts a 60-second Timer whose ticks run on the UI thread. A successful check
 * stops the timer and opens ForgetPswActivity. The view fields are assigned by
 * CheckCodeActivity_ViewBinding, which also routes the two button clicks to sendVerCode and
 * submitCode.
 */
package com.calnovio.android.activity.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.util.PreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CheckCodeActivity extends BaseAppActivity implements IAuthCodeCallback {
    /**
     * Package-private so that CheckCodeActivity_ViewBinding, in the same package, can assign these
     * fields.
     */
    EditText mRegisterEditCode;
    TextView mRegisterTextMobileSent;

    Button mRegisterBtnResend, mRegisterBtnSubmit;

    /**
     * Seconds left before resend. It is reset to 60 on every successful code request and goes down
     * by one on each timer tick.
     */
    private int mCount = 60;

    private Timer mTimer;

    private String mCountryCode, mSignUpMobile;

    @Override
    protected void initEventAndData() {
        init();
    }

    private void init() {
        setupToolbar();
        setupToolbar(getString(R.string.str_title_authcode), true);
        // The number and country code come from two different preference helpers. The number
        // defaults to an empty string and the country code to "86".
        mSignUpMobile = SharedPreferencesUtil.getStringByKey(this,"SHARE_LOGIN_USERNAME","");
        mCountryCode = PreferencesUtil.getStringByKey(this, "SHARE_LOGIN_COUNTRY_CODE", "86");
        // The format receives the country code first and the number second.
        mRegisterTextMobileSent.setText(String.format(getString(R.string.str_code_format_sent), mCountryCode, mSignUpMobile));
        mRegisterEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled exactly while the field is non-empty. Before the first edit,
                // its state comes from the layout.
                mRegisterBtnSubmit.setEnabled(!TextUtils.isEmpty(mRegisterEditCode.getText().toString()));
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A countdown stopped by a successful check goes on when the user comes back.
        if (mTimer == null && !mRegisterBtnResend.isEnabled()) {
            initTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @SuppressWarnings("unused")
    public void sendVerCode() {
        // This activity is the callback, so the reply comes back in onRequestAuthCodeSuccess or
        // onRequestAuthCodeFailed.
        AccountManager.newInstance().requestAuthCode(mSignUpMobile, mCountryCode, this);
    }
    @SuppressWarnings("unused")
    public void submitCode() {
        AccountManager.newInstance().checkAuthCode(mSignUpMobile, mRegisterEditCode.getText().toString(), mCountryCode, this);
    }

    @Override
    public void onRequestAuthCodeSuccess() {
        // Reset before initTimer so the new countdown starts full. The first tick fires right
        // away, so the label first reads 59.
        mCount = 60;
        mRegisterBtnResend.setEnabled(false);
        initTimer();
    }

    @Override
    public void onRequestAuthCodeFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onCheckAuthCodeSuccess() {
        // The countdown is stopped while the next screen is open. onResume restarts it if resend
        // is still disabled.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        gotoActivity(ForgetPswActivity.class);
    }

    @Override
    public void onCheckAuthCodeFailed(String msg) {
        showToast(msg);
    }

    /**
     * Ticks start after no delay and repeat every 1000 ms. Each tick lowers mCount, so from 60 the
     * button re-enables on the sixtieth tick, about 59 seconds after the start.
     */
    private void initTimer() {
        // Stop a countdown left over from an earlier request
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so both the count and the button
                // updates are done on the UI thread.
                runOnUiThread(() -> {
                    mCount--;
                    // The timer is not cancelled here, so later ticks push mCount below zero.
                    // Using <= keeps the button enabled on those ticks.
                    if (mCount <= 0) {
                        mRegisterBtnResend.setEnabled(true);
                        mRegisterBtnResend.setText("重获验证码");
                    } else {
                        mRegisterBtnResend.setText(String.format(getString(R.string.str_code_format_retry), mCount));
                    }

                });
            }
        }, 0, 1000);
    }
}
