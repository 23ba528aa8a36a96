/*
 * Screen for changing the login user's password. Butter Knife binds the fields and clicks. One
 * TextWatcher enables the confirm button only while all three fields hold valid passwords. A click
 * checks that the new and repeated passwords match, then sends the request through AccountManager
 * with this activity as callback. On success the stored user and saved preferences are updated
 * before the screen closes.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IUpdatePwdCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PreferencesUtil;

import io.realm.Realm;

public class UpdatePswActivity extends BaseAppActivity implements TextWatcher, IUpdatePwdCallback{

    @Bind(R.id.old_password)
    AppCompatEditText oldPassword;
    @Bind(R.id.new_password)
    AppCompatEditText newPassword;
    @Bind(R.id.repeat_password)
    AppCompatEditText repeatPassword;
    @Bind(R.id.forget_psw)
    TextView forgetPsw;
    @Bind(R.id.psw_sure)
    Button pswSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepsw);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("修改密码");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three fields share one watcher, so any edit re-validates the whole form.
        oldPassword.addTextChangedListener(this);
        newPassword.addTextChangedListener(this);
        repeatPassword.addTextChangedListener(this);
    }

    @OnClick(R.id.forget_psw)
    public void clickForget() {
        gotoActivity(InputPhoneActivity.class);
    }

    @OnClick(R.id.psw_sure)
    public void clickSure() {
        // Ignores clicks while the validation in afterTextChanged keeps the button disabled.
        if (!pswSure.isEnabled()) {
            return;
        }
        if(!newPassword.getText().toString().equals(repeatPassword.getText().toString())){
            Toast.makeText(UpdatePswActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // The request is sent only when the stored user has a non-null password; otherwise nothing
        // happens and no dialog is shown.
        if(userInfo.getPassword() != null){
            showProgressDialog();
            AccountManager.newInstance().updatePassword(userInfo.getUid(), oldPassword.getText().toString(), newPassword.getText().toString(), repeatPassword.getText().toString(), UpdatePswActivity.this);
        }
    }

    private boolean checkPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            // Accepts only 8 to 16 ASCII letters or digits. "abc12345" passes, while "abc1234" (7
            // chars) and "abc_12345" fail.
            return password.matches("[0-9A-Za-z]{8,16}");
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching of the new and repeated passwords is not checked here but in clickSure.
        if (checkPassword(oldPassword.getText().toString())
                && checkPassword(newPassword.getText().toString())
                && checkPassword(repeatPassword.getText().toString())) {
            pswSure.setEnabled(true);
        } else {
            pswSure.setEnabled(false);
        }
    }

    @Override
    public void updatePwdSuccess(String newpwd) {
        dismissProgressDialog();
        Toast.makeText(UpdatePswActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();

        Realm realm = Realm.getDefaultInstance();
        // The password is set on the login user between beginTransaction and commitTransaction on
        // the default Realm, and that instance is closed afterwards.
        realm.beginTransaction();
        AccountManager.newInstance().getLoginUser().setPassword(newpwd);
        realm.commitTransaction();
        realm.close();

        // Saves the mobile number with an empty password first, then modifyPass stores the new
        // password read from the field.
        PreferencesUtil.setNameAndPass(UpdatePswActivity.this,
                AccountManager.newInstance().getLoginUser().getMobile(), "");
        PreferencesUtil.modifyPass(UpdatePswActivity.this, newPassword.getText().toString());
        finish();
    }

    @Override
    public void updatePwdFailed(String msg) {
        dismissProgressDialog();
        Toast.makeText(UpdatePswActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
