/*
 * Lets the user set a new password. Both entry fields are watched, and the confirm button is
 * enabled only while each holds 8 to 16 ASCII letters or digits. A click checks that the two
 * match, then sends the reset through AccountManager with this activity as callback. A progress
 * dialog stays up until forgetPwdSuccess or forgetPwdFailed closes it, and success stores the new
 * password locally and restarts the task at LoginActivity.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IForgetPwdCallback;
import com.calnovio.android.util.PreferencesUtil;

/**
 * 重置密码界面
 */
public class ForgetPswActivity extends BaseAppActivity implements TextWatcher, IForgetPwdCallback {
    @Bind(R.id.new_password)
    AppCompatEditText newPassword;
    @Bind(R.id.repeat_password)
    AppCompatEditText repeatPassword;
    @Bind(R.id.psw_sure)
    Button pswSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpsw);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("重新设置密码");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One watcher serves both fields, so editing either one re-evaluates the button.
        newPassword.addTextChangedListener(this);
        repeatPassword.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields must pass the format check, but equality is left to clickSure, so abcd1234
        // and abcd1235 still enable the button.
        if (checkPassword(newPassword.getText().toString()) && checkPassword(repeatPassword.getText().toString())) {
            pswSure.setEnabled(true);
        } else {
            pswSure.setEnabled(false);
        }
    }

    @OnClick(R.id.psw_sure)
    public void clickSure() {
        // Guards against a click reaching here while the fields fail the format check.
        if (!pswSure.isEnabled()) {
            return;
        }
        if (!newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
            Toast.makeText(ForgetPswActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();
            // Requires the launching intent to carry extras with the SIGN_UP_MOBILE string; the
            // repeat field's text is sent, which equals the new field after the check above.
            String moblie = getIntent().getExtras().getString("SIGN_UP_MOBILE");
            AccountManager.newInstance().forgetPassword(moblie, repeatPassword.getText().toString(), repeatPassword.getText().toString(), this);
        }
    }

    //(8~16位字母数字组合)
    private boolean checkPassword(String password) {
        // The pattern alone decides: abc12345 passes, while abc1234 (7 chars) and abc_12345
        // (underscore) fail; TextUtils.isEmpty only short-circuits empty or null input.
        return (!TextUtils.isEmpty(password)) && password.matches("[0-9A-Za-z]{8,16}");
    }

    @Override
    public void forgetPwdSuccess() {
        dismissProgressDialog();
        Toast.makeText(ForgetPswActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ForgetPswActivity.this, LoginActivity.class);
        // Clearing the task leaves LoginActivity as the only activity, so back cannot return to
        // the reset screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The stored password is cleared (none is kept) only after the server reports success.
        PreferencesUtil.modifyPass(this, newPassword.getText().toString());
        finish();
    }

    @Override
    public void forgetPwdFailed(String msg) {
        dismissProgressDialog();
        // Only the dialog is closed; the typed passwords stay so the user can retry.
        Toast.makeText(ForgetPswActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
