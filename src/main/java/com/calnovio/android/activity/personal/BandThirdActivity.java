/*
 * Links a WeChat or Weibo identity to an existing account through a mobile number and password,
 * then logs in with that identity. The launching intent's extras must carry the token, unionid and
 * token type, and without extras the screen closes at once. clickBtn checks both fields and sends
 * bindThird1. bindSuccess then starts thirdLogin, and its callbacks dismiss the progress dialog
 * and either open the main screen or show the error. The text watcher keeps the next button
 * enabled only while both fields are non-empty.
 */
package com.calnovio.android.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.callback.IBindThirdCallback;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.ToastUtil;

public class BandThirdActivity extends BaseAppActivity implements IBindThirdCallback, TextWatcher, IThirdLoginCallback {
    /**
     * Extras from the launching intent, read again on each submit.
     */
    private Bundle mBundle;
    private String token;
    private String unionid;

    EditText mBandEditMobile;
    EditText mBandEditPassword;
    Button mBandBtnNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_bandthird;
    }

    @Override
    protected void initEventAndData() {
        mBundle = getIntent().getExtras();
        // Returns before the toolbar and text watchers are set up, so nothing else on the screen
        // gets wired.
        if (mBundle == null) {
            finish();
            return;
        }
        setupToolbar();
        setupToolbar("", true);
        mBandEditMobile.addTextChangedListener(this);
        mBandEditPassword.addTextChangedListener(this);

    }

    public void clickBtn() {

        if (TextUtils.isEmpty(mBandEditMobile.getText().toString())) {

            ToastUtil.showToast("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(mBandEditPassword.getText().toString())) {

            ToastUtil.showToast("请输入密码");
            return;
        }

        token = mBundle.getString("KEY_BAND_TOKEN");
        unionid = mBundle.getString("KEY_BAND_UNIONID");
        String tokenType = mBundle.getString("KEY_BAND_TOKEYN_TYPE");

        showProgressDialog();
        // Any token type other than "weixin", including a missing one, is sent as a Weibo bind.
        AccountManager.newInstance().bindThird1("weixin".equals(tokenType) ?  IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN :  IAccountManager.THIRD_LOGIN.WEIBO_LOGIN, mBandEditMobile.getText().toString(), mBandEditPassword.getText().toString(), token, unionid, this);


    }


    @Override
    public void bindSuccess(UserInfo userInfo) {
        ToastUtil.showToast("绑定成功");
        // The progress dialog stays up here; it is dismissed only when this follow-up login
        // reports back.
        AccountManager.newInstance().thirdLogin(unionid,"","",this);


    }

    @Override
    public void bindFailed(String msg) {
        dismissProgressDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(mBandEditPassword.getText().toString()) && !TextUtils.isEmpty(mBandEditMobile.getText().toString())) {
            mBandBtnNext.setEnabled(true);
        } else {
            mBandBtnNext.setEnabled(false);
        }
    }

    public void clickForget() {
        gotoActivity(CheckCodeActivity.class);
    }


    @Override
    public void thirdLoginSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        gotoActivity(MainActivity.class);
        finish();
    }

    @Override
    public void thirdLoginFailed(int errCode, String msg) {
        dismissProgressDialog();
        ToastUtil.showToast(msg);
    }
}
