/*
 * Verification-code screen shared by sign-up and password reset. It reads the mobile number, zone
 * and a forget-password flag from the intent extras, shows where the code was sent, and runs a
 * one-second Timer whose ticks are posted to the UI thread to relabel the resend button. Resend
 * and submit call AccountManager with this activity as the IAuthCodeCallback. A successful check
 * stops the timer and forwards the same extras bundle to ForgetPswActivity or SignUpActivity.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;

import java.util.Timer;
import java.util.TimerTask;

public class CheckCodeActivity extends BaseAppActivity implements IAuthCodeCallback {

    @Bind(R.id.register_text_mobile_sent)
    TextView mRegisterTextMobileSent;
    @Bind(R.id.register_edit_code)
    EditText mRegisterEditCode;
    @Bind(R.id.register_btn_resend)
    Button mRegisterBtnResend;

    private String mSignUpMobile;
    private String mSignUpZone;

    /**
     * Seconds left before resend; each tick decrements it and a successful resend resets it to 60.
     * Ticks keep running after zero, so it goes negative while staying in the "<= 0" branch.
     */
    private int mCount = 60;
    /**
     * Null means no countdown is running; onResume uses this to decide whether to start one.
     */
    private Timer mTimer;

    /**
     * Kept so the same extras are handed to the next screen.
     */
    private Bundle mBundle;
    private boolean isForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);

        mBundle = getIntent().getExtras();
        if(mBundle !=null){
            mSignUpMobile = mBundle.getString("SIGN_UP_MOBILE");
            mSignUpZone = mBundle.getString("SIGN_UP_ZONE");
            // Defaults to false, which leads to the sign-up path after a successful check.
            isForget = mBundle.getBoolean("TYPE_ISFORGETPSW",false);
        }

        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar(getString(R.string.str_title_authcode),true);

        // The zone is shown with a leading "+", e.g. zone 86 shows as "+86".
        mRegisterTextMobileSent.setText(String.format(getString(R.string.str_code_format_sent), "+"+mSignUpZone, mSignUpMobile));
        mRegisterEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the code field is non-empty.
                mRegisterBtnSubmit.setEnabled(!TextUtils.isEmpty(mRegisterEditCode.getText().toString()));
            }
        });
        // The first tick has zero delay, so the button immediately reads 59. After 60 ticks mCount
        // reaches 0 and the button is enabled.
        startCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is nulled only after a successful check or destroy, so returning to this
        // screen resumes counting from the current mCount.
        if (mTimer == null) {
            startCountdown();
        }
    }

    private void startCountdown() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread cannot touch views, so each tick posts to the UI thread, and
                // mCount is changed only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCount--;
                        if(mCount <= 0){
                            mRegisterBtnResend.setEnabled(true);
                            mRegisterBtnResend.setText("重获验证码");
                        }else{
                            mRegisterBtnResend.setText(String.format(getString(R.string.str_code_format_retry), mCount));
                        }
                    }
                });
            }
        };
        // No initial delay, then a tick every 1000 ms until cancelled.
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background Timer thread once the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Bind(R.id.register_btn_submit)
    Button mRegisterBtnSubmit;

    @OnClick(R.id.register_btn_submit)
    public void submitCode() {
        // The code is sent exactly as typed. The result arrives in onCheckAuthCodeSuccess or
        // onCheckAuthCodeFailed.
        AccountManager.newInstance().checkAuthCode(mSignUpMobile, mRegisterEditCode.getText().toString(), mSignUpZone, this);
    }

    /**
     * Resend button: requests a new code for the same mobile and zone.
     */
    @OnClick(R.id.register_btn_resend)
    public void sendVerCode() {
        // The result arrives in onRequestAuthCodeSuccess or onRequestAuthCodeFailed.
        AccountManager.newInstance().requestAuthCode(mSignUpMobile, mSignUpZone, this);
    }

    /**
     * Restores the 60-second count and disables the button; the next tick redraws the text.
     */
    @Override
    public void onRequestAuthCodeSuccess() {
        mCount = 60;
        mRegisterBtnResend.setEnabled(false);
    }

    @Override
    public void onRequestAuthCodeFailed(String errMsg) {
        // Only a toast appears; the countdown and button state are unchanged.
        showToast(this, errMsg);
    }

    @Override
    public void onCheckAuthCodeSuccess() {
        // The timer stops before leaving, and nulling it lets onResume start a new countdown if
        // the user comes back.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The flag from the extras picks the destination; both targets get the same bundle with
        // mobile and zone.
        if(isForget){
            gotoActivity(ForgetPswActivity.class,mBundle);
        }else{
            gotoActivity(SignUpActivity.class ,mBundle);
        }

    }

    @Override
    public void onCheckAuthCodeFailed(String errMsg) {
        // A wrong code only shows the message; the user can edit the code and submit again.
        showToast(this, errMsg);
    }
}
