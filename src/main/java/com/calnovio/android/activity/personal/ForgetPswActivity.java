/*
 * Sets a new password for a user who has forgotten the old one. A text watcher enables the confirm
 * button only while the text is 6 to 16 ASCII letters or digits. clickSure reads the saved login
 * name and country code from preferences and calls forgetPassword, passing the new password twice.
 * On success the session is logged out, the login screen starts in a fresh task and the new
 * password is stored; on failure only the message is shown.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IForgetPwdCallback;
import com.calnovio.android.logic.callback.ILogoutCallback;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ForgetPswActivity extends BaseAppActivity implements TextWatcher, IForgetPwdCallback {

    EditText newPassword;
    Button pswSure;

    @Override
    protected int getLayout() {
        return R.layout.activity_resetpsw;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("重新设置密码");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        newPassword.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button's enabled state doubles as the validity flag that clickSure checks again.
        if (checkPassword(newPassword.getText().toString())) {
            pswSure.setEnabled(true);
        } else {
            pswSure.setEnabled(false);
        }

    }

    public void clickSure() {
        if (!pswSure.isEnabled()) {
            return;
        }
        showProgressDialog();
        // When nothing is saved, the login name defaults to empty and the country code to "86".
        String mobile = SharedPreferencesUtil.getStringByKey(this, "SHARE_LOGIN_USERNAME", "");
        String countryCode = PreferencesUtil.getStringByKey(this, "SHARE_LOGIN_COUNTRY_CODE", "86");
        String newPwd = newPassword.getText().toString().trim();
        AccountManager.newInstance().forgetPassword(mobile, newPwd, newPwd, countryCode, this);
    }


    private boolean checkPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            // "abc123" passes, "abc12" fails for being five characters long, and "abc_123" fails
            // on the underscore.
            return password.matches("[0-9A-Za-z]{6,16}");
        } else {
            return false;
        }
    }

    @Override
    public void forgetPwdSuccess() {
        dismissProgressDialog();
        ToastUtil.showToast("重置密码成功");
        // The logout callback, not this method, blanks the stored token and password.
        exitApp();
        Intent intent = new Intent(ForgetPswActivity.this, LoginAndRegisterActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so back does not return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The new password is saved locally only after the server has confirmed the reset.
        PreferencesUtil.modifyPass(this, newPassword.getText().toString());
        finish();
    }

    private void exitApp() {
        AccountManager.newInstance().logout(new ILogoutCallback() {

            @Override
            public void onLogoutSuccess() {
                // On logout success the saved token and password are blanked, push is stopped if
                // it is running, and an event asks subscribed setting screens to finish. A logout
                // failure is ignored.
                SharedPreferencesUtil.putStringByKey(ForgetPswActivity.this, "access_token", "");
                SharedPreferencesUtil.putStringByKey(ForgetPswActivity.this, "SHARE_LOGIN_PASSWORD", "");
                if (!JPushInterface.isPushStopped(getApplicationContext())) {
                    JPushInterface.stopPush(getApplicationContext());
                }
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EXIT_SETTING_ACTIVITY));
            }

            @Override
            public void onLogoutFailed(String message) {
            }
        });
    }

    @Override
    public void forgetPwdFailed(String msg) {
        dismissProgressDialog();
        ToastUtil.showToast(msg);

    }
}
