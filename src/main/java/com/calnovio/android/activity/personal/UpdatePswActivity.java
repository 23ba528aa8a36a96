/*
 * Password change screen. The confirm button is enabled only while the old, new and repeated
 * passwords each match 8 to 16 letters or digits, and this is rechecked after every edit to any of
 * the three fields. A confirm click checks that the new and repeated entries agree, then sends all
 * three to AccountManager with this activity as the callback. On success the returned value is
 * stored on the logged-in user inside a Realm transaction, the phone and new password are saved to
 * preferences, and the screen closes; on failure the message is shown.
 */
package com.calnovio.android.activity.personal;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IUpdatePwdCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.util.ToastUtil;

import io.realm.Realm;

public class UpdatePswActivity extends BaseAppActivity implements TextWatcher, IUpdatePwdCallback {

    AppCompatEditText oldPassword;
    AppCompatEditText newPassword;
    AppCompatEditText repeatPassword;
    TextView forgetPsw;
    Button pswSure;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("修改密码");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        oldPassword.addTextChangedListener(this);
        newPassword.addTextChangedListener(this);
        repeatPassword.addTextChangedListener(this);
    }

    /**
     * Bound to the forget-password link; it opens CheckCodeActivity.
     */
    public void clickForget() {
        gotoActivity(CheckCodeActivity.class);
    }

    public void clickSure() {
        // The button state already holds the format check, so a disabled button means at least one
        // field is invalid.
        if (!pswSure.isEnabled()) return;
        String newP = newPassword.getText().toString();
        String repeatP = repeatPassword.getText().toString();
        if (!newP.equals(repeatP)) {
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // The request is sent only when the logged-in user has a stored password; otherwise the
        // click does nothing and no dialog appears.
        if (userInfo.getPassword() != null) {
            showProgressDialog();
            AccountManager.newInstance().updatePassword(userInfo.getUid(), oldPassword.getText().toString(),
                    newPassword.getText().toString(), repeatPassword.getText().toString(), this);
        }
    }

    /**
     * Matches the whole string against 8 to 16 ASCII letters or digits: "abc12345" passes,
     * "abc1234" is too short, and "abc_12345" fails on the underscore. Empty or null input returns
     * false.
     */
    private boolean checkPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            String regu = "[0-9A-Za-z]{8,16}";
            return password.matches(regu);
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
        String oldP = oldPassword.getText().toString();
        String newP = newPassword.getText().toString();
        String repeatP = repeatPassword.getText().toString();
        if (checkPassword(oldP) && checkPassword(newP) && checkPassword(repeatP)) {
            pswSure.setEnabled(true);
        } else {
            pswSure.setEnabled(false);
        }
    }

    @Override
    public void updatePwdSuccess(String msg) {
        dismissProgressDialog();
        ToastUtil.showToast("修改密码成功");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AccountManager.newInstance().getLoginUser().setPassword(msg);
        realm.commitTransaction();
        realm.close();
        PreferencesUtil.savePhoneAndPwd(this, AccountManager.newInstance().getLoginUser().getMobile(), newPassword.getText().toString());
        PreferencesUtil.modifyPass(this, newPassword.getText().toString());
        finish();
    }

    @Override
    public void updatePwdFailed(String msg) {
        dismissProgressDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_updatepsw;
    }
}
