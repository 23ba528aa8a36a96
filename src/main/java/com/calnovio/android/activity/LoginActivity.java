/*
 * Login screen with phone-and-password login, WeChat login through ShareSDK, and links to
 * registration and password recovery. The phone field is prefilled from the stored
 * "SHARE_LOGIN_USERNAME". Password login is validated by canLogin, runs AccountManager.login
 * behind a progress dialog, and on success saves the phone number and opens MainActivity as a
 * fresh task. WeChat login takes the platform user id and passes it to thirdLogin. If thirdLogin
 * fails with a non-empty id, SelectBandActivity opens to bind that account.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.callback.ILoginCallback;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PreferencesUtil;

import java.util.HashMap;

public class LoginActivity extends BaseAppActivity implements View.OnClickListener {

    private EditText mEtMobilePhone;
    private EditText mEtPassword;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ShareSDK is initialised here, before weChatLogin looks up any platform.
        ShareSDK.initSDK(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_finish).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.iv_wechat_login).setOnClickListener(this);
        mEtMobilePhone = (EditText) findViewById(R.id.et_mobile_phone);
        String mobilePhone =
                SharedPreferencesUtil.getStringByKey(this, "SHARE_LOGIN_USERNAME",
                        "");
        // The field is only prefilled when a non-empty value was stored. An empty default leaves
        // the hint visible.
        if (!TextUtils.isEmpty(mobilePhone)) {
            mEtMobilePhone.setText(mobilePhone);
        }
        mEtPassword = (EditText) findViewById(R.id.et_password);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_register:
                gotoActivity(RegisterStepOneActivity.class);
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.tv_forget_password:
                // The trimmed phone number is forwarded under "mobile_phone" only when one was
                // typed; otherwise the recovery screen opens with no extras.
                String mobilePhone = mEtMobilePhone.getText().toString().trim();
                if (!TextUtils.isEmpty(mobilePhone)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_phone", mobilePhone);
                    gotoActivity(InputPhoneActivity.class, bundle);
                } else {
                    gotoActivity(InputPhoneActivity.class);
                }
                break;
            case R.id.iv_wechat_login:
                weChatLogin();
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        // The progress dialog appears only after validation passes, and both login callbacks
        // dismiss it.
        if (canLogin()) {
            showProgressDialog();
            String mobilePhone = mEtMobilePhone.getText().toString().trim();
            String password = mEtPassword.getText().toString().trim();
            AccountManager.newInstance().login(mobilePhone, password, new ILoginCallback() {
                @Override public void onLoginSuccess(UserInfo userInfo) {
                    dismissProgressDialog();
                    // The phone number is read again from the field at callback time and saved
                    // with an empty password.
                    PreferencesUtil.setNameAndPass(LoginActivity.this,
                            mEtMobilePhone.getText().toString().trim(), "");
                    goToNextActivity();
                }

                @Override public void onLoginFailed(String errMsg) {
                    dismissProgressDialog();
                    showToast(LoginActivity.this, errMsg);
                }
            });
        }
    }

    /**
     * 验证是否能正常登录
     */
    private boolean canLogin() {
        // The phone is checked before the password. The first empty field, after trimming, gets a
        // toast and blocks login, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(mEtMobilePhone.getText().toString().trim())) {
            showToast(this, "请输入手机号码");
            return false;
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            showToast(this, "请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 跳转到下一步
     */
    private void goToNextActivity() {
        Intent nextIntent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the existing back stack, so MainActivity becomes the
        // root and Back cannot return to login.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextIntent);
        finish();
    }

    /**
     * 微信登录
     */
    private void weChatLogin() {
        // The dialog is dismissed by onError, by onCancel, and by both thirdLogin callbacks.
        showProgressDialog();
        final Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
        weixin.SSOSetting(false);
        PlatformActionListener listener = new PlatformActionListener() {
            @Override public void onComplete(Platform platform, int action, HashMap<String,
                    Object> hashMap) {
                // Only the user-info action is handled. The platform's stored user id is sent to
                // the server as the WeChat token.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    final String mToken = platDB.getUserId();
                    AccountManager.newInstance().thirdLogin(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN,
                            mToken, new IThirdLoginCallback() {
                                @Override public void thirdLoginSuccess(IAccountManager.THIRD_LOGIN type, UserInfo userInfo) {
                                    dismissProgressDialog();
                                    goToNextActivity();
                                }

                                @Override public void thirdLoginFailed(String msg) {
                                    dismissProgressDialog();
                                    // A non-empty id routes to binding with KEY_BAND_TOKEN and
                                    // KEY_BAND_TOKEYN_TYPE set to "weixin". The server message is
                                    // only shown when the id is empty.
                                    if (!TextUtils.isEmpty(mToken)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("KEY_BAND_TOKEN", mToken);
                                        bundle.putString("KEY_BAND_TOKEYN_TYPE", "weixin");
                                        gotoActivity(SelectBandActivity.class, bundle);
                                    } else {
                                        showToast(LoginActivity.this, msg);
                                    }
                                }
                            });
                }
            }

            @Override public void onError(Platform platform, int i, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override public void onCancel(Platform platform, int i) {
                dismissProgressDialog();
            }
        };
        weixin.setPlatformActionListener(listener);
        // Requests the authorised user's info; the result comes back to the listener above as
        // ACTION_USER_INFOR.
        weixin.showUser(null);
    }
}
