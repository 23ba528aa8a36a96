/*
 * First step of password recovery: collects a mobile number and an optional country, then asks
 * AccountManager for an auth code. On success it opens CheckCodeActivity with the zone, the number
 * and a forgot-password flag. The field is prefilled from the logged-in user, then from the
 * KEY_MOBILE_PHONE extra, which wins when both exist. A text watcher keeps the next button enabled
 * only while the field is non-empty. The country comes back from CountryPickerActivity under
 * request code 11 and is kept in mCountry for both the request and the next screen.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CheckCodeActivity;
import com.calnovio.android.activity.personal.CountryPickerActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.modle.Country;

/**
 * 忘记密码 输入电话号
 */
public class InputPhoneActivity extends BaseAppActivity implements IAuthCodeCallback{

    @BindView(R.id.register_edit_zone)
    TextView registerEditZone;

    @BindView(R.id.register_edit_mobile)
    EditText registerEditMobile;

    @BindView(R.id.register_btn_next)
    Button registerBtnNext;

    /**
     * Stays null until a country is picked; the request and the forwarded zone then use their
     * fallbacks.
     */
    private Country mCountry;

    public static final String KEY_MOBILE_PHONE = "mobile_phone";

    @Override
    protected int getLayout() {
        return R.layout.activity_input_mobile;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("输入您的手机号码", true);
        if(AccountManager.newInstance().getLoginUser() != null && !TextUtils.isEmpty(AccountManager.newInstance().getLoginUser().getMobile())){
            registerEditMobile.setText(AccountManager.newInstance().getLoginUser().getMobile());
            registerBtnNext.setEnabled(true);
        }
        // Read after the login-user prefill, so a non-empty passed-in number replaces it.
        String mobilePhone = getIntent().getStringExtra(KEY_MOBILE_PHONE);
        if(!TextUtils.isEmpty(mobilePhone)){
            registerEditMobile.setText(mobilePhone);
            registerBtnNext.setEnabled(true);
        }
        // Added after prefilling, so the setText calls above do not trigger it; that is why the
        // button is enabled by hand there.
        registerEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = registerEditMobile.getText().toString();
                registerBtnNext.setEnabled(!TextUtils.isEmpty(str));
            }
        });
    }

    @OnClick(R.id.register_btn_next)
    public void clickNext(){
        String mobile = registerEditMobile.getText().toString();
        // Guards a direct call as well, though the watcher already disables the button for an
        // empty field.
        if(TextUtils.isEmpty(mobile)){
            Toast.makeText(InputPhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }else{
            // With no country an empty prefix is sent; with a country, its bare prefix without
            // "+".
            String mz = "";
            if(mCountry != null){
                mz = mCountry.getMobile_prefix();
            }
            // Closed by whichever callback arrives, success or failure.
            showProgressDialog();
            AccountManager.newInstance().requestAuthCode(mobile, mz, InputPhoneActivity.this);
        }
    }

    @Override
    public void onRequestAuthCodeSuccess() {
        dismissProgressDialog();
        // Read again from the field, so an edit made while the request was pending is what gets
        // forwarded.
        String mobile = registerEditMobile.getText().toString();
        Bundle bundle = new Bundle();
        // The zone here is formatted apart from the request: "86" by default, or "+" plus the
        // picked prefix, so a prefix of 44 is sent as "+44".
        String mz = "86";
        if(mCountry != null){
            mz = "+" + mCountry.getMobile_prefix();
        }

        bundle.putString("SIGN_UP_ZONE", mz);
        bundle.putBoolean("TYPE_ISFORGETPSW", true);
        bundle.putString("SIGN_UP_MOBILE", mobile);
        gotoActivity(CheckCodeActivity.class, bundle);
    }

    @Override
    public void onRequestAuthCodeFailed(String errMsg) {
        dismissProgressDialog();
        Toast.makeText(InputPhoneActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The code-check callbacks do nothing here; this screen only requests codes.
     */
    @Override
    public void onCheckAuthCodeSuccess() {

    }

    @Override
    public void onCheckAuthCodeFailed(String errMsg) {

    }

    @OnClick(R.id.register_edit_zone)
    public void selectCountry(){
        // Request code 11 must match the check in onActivityResult.
        gotoActivityForResult(11, CountryPickerActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without SELECT_COUNTRY, leaves mCountry and the label
        // unchanged.
        if(resultCode == RESULT_OK && requestCode == 11 && data != null && data.hasExtra("SELECT_COUNTRY")){
            mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
            registerEditZone.setText(mCountry.getName() + "  (+" + mCountry.getMobile_prefix()+")");
        }
    }
}
