/*
 * Links a third-party login to an existing phone account. The intent extras carry the third-party
 * token and its type, and the user enters a mobile number and password. clickBtn sends them
 * through bindThird1, and on success the activity logs in with the token and opens MainActivity.
 * The progress dialog opened in clickBtn stays up across both requests and is dismissed when the
 * bind fails or the login finishes.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.callback.IBindThirdCallback;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.modle.UserInfo;

/**
 * 三方绑定手机号码界面
 */
public class BandThirdActivity extends BaseAppActivity implements IBindThirdCallback, TextWatcher, IThirdLoginCallback {
    @Bind(R.id.band_edit_mobile)
    EditText mBandEditMobile;
    @Bind(R.id.band_edit_password)
    EditText mBandEditPassword;
    @Bind(R.id.band_btn_next)
    Button mBandBtnNext;
    private Bundle mBundle;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandthird);
        mBundle = getIntent().getExtras();
        // All later steps read the token and type from these extras, so without them the screen
        // closes before any views are bound.
        if (mBundle == null) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("", true);
        // Both fields share this watcher, so any edit to either one re-checks both before the next
        // button is enabled.
        mBandEditMobile.addTextChangedListener(this);
        mBandEditPassword.addTextChangedListener(this);
    }

    @OnClick(R.id.forget_psw)
    public void clickForget() {
        gotoActivity(InputPhoneActivity.class);
    }

    @OnClick(R.id.band_btn_next)
    public void clickBtn() {
        if (TextUtils.isEmpty(mBandEditMobile.getText().toString())) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mBandEditPassword.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // The token is kept in a field because bindSuccess needs it for the follow-up login.
            // Any type other than "weixin", a missing one included, binds as WEIBO_LOGIN.
            token = mBundle.getString("KEY_BAND_TOKEN");
            String type = mBundle.getString("KEY_BAND_TOKEYN_TYPE");
            showProgressDialog();
            AccountManager.newInstance().bindThird1("weixin".equals(type) ? IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN : IAccountManager.THIRD_LOGIN.WEIBO_LOGIN, mBandEditMobile.getText().toString(), mBandEditPassword.getText().toString(), token, this);

        }

    }

    @Override
    public void bindSuccess(UserInfo userInfo) {
        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
        AccountManager.newInstance().thirdLogin(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN, token, this);


    }

    @Override
    public void bindFailed(String msg) {
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button is enabled only while both mobile and password are non-empty; clickBtn still
        // checks them again and shows toasts.
        if (!TextUtils.isEmpty(mBandEditPassword.getText().toString()) && !TextUtils.isEmpty(mBandEditMobile.getText().toString())) {
            mBandBtnNext.setEnabled(true);
        } else {
            mBandBtnNext.setEnabled(false);
        }

    }

    @Override
    public void thirdLoginSuccess(IAccountManager.THIRD_LOGIN type, UserInfo userInfo) {
        dismissProgressDialog();
        gotoActivity(MainActivity.class);
        finish();

    }

    @Override
    public void thirdLoginFailed(String msg) {
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
