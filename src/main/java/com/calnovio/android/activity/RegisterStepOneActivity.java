/*
 * Collects the phone number, SMS code and password for the first registration step, then hands
 * them to the second step. Getting a code is a chain: checkMobilePhone asks the server whether the
 * number is free, and only on success does getConfirmCode request an SMS. A successful send starts
 * a one-second Timer that counts mCountDownTime down from 60 while the send control is disabled.
 * Submitting runs the local checks in checkCanNext, then checkConfirmCodeValid verifies the code
 * with the server and, on success, opens RegisterStepTwoActivity with the Bundle from buildData.
 * mCountryCode defaults to 86, is replaced by the country picker result in onActivityResult, and
 * is sent with every server request and passed on.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.TextUtil;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面的第一部分
 */

public class RegisterStepOneActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Request code for the country picker; onActivityResult only applies a result that comes back
     * with this code.
     */
    public final static int REQUEST_CODE = 22;

    private TextView mTvCountryCode;//显示国家

    private TextView mTvMobileCode;//显示国家号码
    private EditText mEtMobilePhone;//手机号码
    private EditText mEtConfirmCode;//验证码

    private ImageView mIvShowPassword;//是否显示密码
    private EditText mEtPassword;//登录密码

    private TextView mTvGetConfirm;//获取验证码的控件
    /**
     * Seconds left before another SMS code may be requested; it drops by one per timer tick and is
     * reset to 60 at zero, so the next countdown starts full.
     */
    private int mCountDownTime = 60;//重复接受短信验证码倒计时
    /**
     * Holds the latest countdown timer so onDestroy can cancel it; each countdown creates a new
     * Timer and overwrites this reference.
     */
    private Timer mTimer;//当前倒计时的计时器
    private String mCountryName = "中国";//国家名称默认是中国
    /**
     * Sent with the mobile number on every server call and forwarded to step two, so it must match
     * the prefix shown in mTvMobileCode.
     */
    private String mCountryCode = "86";//国家号码，默认是中国86

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_register);
        setupToolbar("注册(1/2)", true);
        initView();
    }

    private void initView() {
        //获取国家信息
        mTvCountryCode = (TextView) findViewById(R.id.tv_country_code);
        mTvCountryCode.setOnClickListener(this);
        mTvMobileCode = (TextView) findViewById(R.id.tv_mobile_code);
        //获取验证码
        mTvGetConfirm = (TextView) findViewById(R.id.tv_get_confirm);
        mTvGetConfirm.setOnClickListener(this);
        //手机号码
        mEtMobilePhone = (EditText) findViewById(R.id.et_mobile);
        //验证码
        mEtConfirmCode = (EditText) findViewById(R.id.et_confirm_code);
        //登录密码
        mEtPassword = (EditText) findViewById(R.id.et_password);
        //下一步
        findViewById(R.id.tv_next).setOnClickListener(this);
        mIvShowPassword = (ImageView) findViewById(R.id.iv_show);
        mIvShowPassword.setOnClickListener(this);
        //隐私条约
        TextView tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        //设置隐私条约的一些特殊风格
        TextUtil.setProtocolStyle(tvProtocol);
        // Fills both country views from the defaults so they show a value before the user picks a
        // country.
        setCountryCode();
    }

    /**
     * 设置国家信息
     */
    private void setCountryCode() {
        // The first resource format takes the name and then the code; the second takes only the
        // code, so the defaults produce the name with 86 and then 86 alone.
        mTvCountryCode.setText(String.format(Locale.getDefault(), getString(R.string.register_country_code), mCountryName, mCountryCode));
        mTvMobileCode.setText(String.format(Locale.getDefault(), getString(R.string.register_mobile_code), mCountryCode));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country_code:
                // The picker's choice arrives in onActivityResult under REQUEST_CODE.
                gotoActivityForResult(REQUEST_CODE, CountryPickerActivity.class);
                break;
            case R.id.tv_get_confirm:
                // Requesting a code starts with the registration check, not with sending the SMS.
                checkMobilePhone();
                break;
            case R.id.iv_show:
                showPassword();
                break;
            case R.id.tv_next:
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * 显示密码
     */
    private void showPassword() {
        // Toggles the field: plain text is masked again, and masked text is shown plainly, with
        // the icon switched to match; a field with neither transformation is left unchanged.
        if (mEtPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            mIvShowPassword.setImageResource(R.drawable.icon_password_show);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (mEtPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
            mIvShowPassword.setImageResource(R.drawable.icon_password);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void nextStep() {
        // Local checks run first, so no server call is made for empty or short input.
        if (checkCanNext()) {
            checkConfirmCodeValid();
        }
    }

    /**
     * 检查信息是否有效
     *
     * @return true－信息有效
     */
    private boolean checkCanNext() {
        boolean canNext = false;
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        String confirmCode = mEtConfirmCode.getText().toString().trim();
        // Checks run in order and only the first failing one shows a toast; for example, an empty
        // phone and an empty code show only the phone prompt.
        if (TextUtils.isEmpty(mobilePhone)) {
            showToast(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(confirmCode)) {
            showToast(this, "请输入验证码");
        } else if (mEtPassword.getText().toString().trim().length() < 8) {
            showToast(this, "密码必须同时包含数字与字母,且不少于8位");
        } else {
            canNext = true;
        }
        return canNext;
    }

    /**
     * 检查验证码是否正确
     */
    private void checkConfirmCodeValid() {
        // The dialog stays up until one of the two check callbacks dismisses it.
        showProgressDialog();
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        String confirmCode = mEtConfirmCode.getText().toString().trim();
        // Only the two check callbacks act here; the request callbacks stay empty.
        AccountManager.newInstance().checkAuthCode(mobilePhone, confirmCode, mCountryCode, new IAuthCodeCallback() {
            @Override
            public void onRequestAuthCodeSuccess() {

            }

            @Override
            public void onRequestAuthCodeFailed(String errMsg) {

            }

            @Override
            public void onCheckAuthCodeSuccess() {
                dismissProgressDialog();
                //输入的验证码正确，进入到注册界面第二部分
                gotoActivity(RegisterStepTwoActivity.class, buildData());
            }

            @Override
            public void onCheckAuthCodeFailed(String errMsg) {
                dismissProgressDialog();
                showToast(RegisterStepOneActivity.this, errMsg);
            }
        });
    }

    /**
     * 检查手机号码是否被注册，服务端返回code=1003
     */
    private void checkMobilePhone() {
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            showToast(this, "请输入手机号码");
        } else {
            // The progress dialog spans both server calls: it is dismissed here if the check
            // fails, or by getConfirmCode's callbacks once the SMS request finishes.
            showProgressDialog();
            AccountManager.newInstance().checkMobile(mobilePhone, mCountryCode, new IRegisterCheckCallback() {
                @Override
                public void onCheckNameSuccess() {

                }

                @Override
                public void onCheckNameFailed(String errMsg) {

                }

                @Override
                public void onCheckMobileSuccess() {
                    //如果手机号码没有被注册,微注册进行下一步
                    getConfirmCode();
                }

                @Override
                public void onCheckMobileFailed(String errMsg, int errorCode) {
                    dismissProgressDialog();
                    // Only this code offers the password-recovery dialog; every other failure just
                    // shows the server message.
                    if (errorCode == 1003) {
                        DialogUtils.showDialog(RegisterStepOneActivity.this, "该手机号已经被注册，是否找回密码?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read again when the dialog button is pressed, and
                                // navigation is skipped if the field was cleared in the meantime;
                                // the dialog is dismissed either way.
                                String mobilePhone = mEtMobilePhone.getText().toString().trim();
                                if (!TextUtils.isEmpty(mobilePhone)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile_phone", mobilePhone);
                                    gotoActivity(InputPhoneActivity.class, bundle);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        showToast(RegisterStepOneActivity.this, errMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getConfirmCode() {
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        // Reached only after the number passed the registration check, with the progress dialog
        // still showing.
        AccountManager.newInstance().requestAuthCode(mobilePhone, mCountryCode, new IAuthCodeCallback() {
            @Override
            public void onRequestAuthCodeSuccess() {
                dismissProgressDialog();
                // The countdown starts only after a successful send, so a failed request leaves
                // the control enabled for an immediate retry.
                countDownGetConfirmCode();
                showToast(RegisterStepOneActivity.this, "验证码发送成功,请注意查收!");
            }

            @Override
            public void onRequestAuthCodeFailed(String errMsg) {
                dismissProgressDialog();
                showToast(RegisterStepOneActivity.this, errMsg);
            }

            @Override
            public void onCheckAuthCodeSuccess() {

            }

            @Override
            public void onCheckAuthCodeFailed(String errMsg) {

            }
        });
    }


    /**
     * 倒计时60秒，在规定时间以后重试获取验证码
     */
    private void countDownGetConfirmCode() {
        // Disabled so another tap cannot request a code while the countdown runs.
        mTvGetConfirm.setEnabled(false);
        // The local final copy lets the task cancel the exact timer it runs on, even if mTimer is
        // later replaced.
        final Timer timer = new Timer();
        mTimer = timer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the counter and view updates
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCountDownTime--;
                        // With a delay of 0 and a period of 1000 ms, the first tick fires at once
                        // and drops 60 to 59. The label then shows 59 down to 1, and the 60th
                        // tick, about 59 seconds after the start, re-enables the control.
                        if (mCountDownTime == 0) {
                            timer.cancel();
                            mTvGetConfirm.setEnabled(true);
                            mTvGetConfirm.setText("点击获取验证码");
                            mTvGetConfirm.setTextColor(getResources().getColor(R.color.tabTextSelected));
                            mCountDownTime = 60;
                        } else {
                            mTvGetConfirm.setText(String.format(Locale.getDefault(), getString(R.string.str_code_format_retry), mCountDownTime));
                            mTvGetConfirm.setTextColor(getResources().getColor(R.color.tabTextNormal));
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no UI update is posted for a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker or a different request code leaves the
        // current country unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                Country country = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                mCountryName = country.getName();
                // The new prefix replaces the default and is used by every later request and by
                // buildData.
                mCountryCode = country.getMobile_prefix();
                setCountryCode();
            }
        }
    }

    /**
     * 组装数据,传递到第二部分的注册界面
     *
     * @return bundle
     */
    private Bundle buildData() {
        Bundle bundle = new Bundle();
        // The keys are the constants step two reads in initData, which keeps both sides in sync.
        bundle.putString(RegisterStepTwoActivity.KEY_COUNTRY_CODE, mCountryCode);
        bundle.putString(RegisterStepTwoActivity.KEY_MOBILE_PHONE, mEtMobilePhone.getText().toString().trim());
        bundle.putString(RegisterStepTwoActivity.KEY_PASSWORD, mEtPassword.getText().toString().trim());
        return bundle;
    }
}
