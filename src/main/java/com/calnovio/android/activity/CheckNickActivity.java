/*
 * Registration step for the nickname. The next button is enabled once the field holds at least two
 * characters. Pressing it shows a progress dialog and asks the server to check the name. On
 * success the nickname is stored in the bundle as SIGN_UP_NICK and CheckMobileActivity opens with
 * that bundle; on failure the server's message is shown. A SIGN_UP_NICK in the incoming extras
 * pre-fills the field.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;

/**
 * description：输入昵称界面
 */
public class CheckNickActivity extends BaseAppActivity implements IRegisterCheckCallback {

    @Bind(R.id.register_edit_nick)
    EditText mRegisterEditNick;
    @Bind(R.id.register_btn_next)
    Button mRegisterBtnNext;

    /**
     * Sign-up values passed forward. If the screen starts without extras, onCreate creates an
     * empty bundle, so onCheckNameSuccess can write to it.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_nick);
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar(getString(R.string.str_input_nick),true);
        mRegisterEditNick.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                // The length test already covers the empty case. For example, "A" keeps the button
                // disabled and "Al" enables it.
                mRegisterBtnNext.setEnabled(!TextUtils.isEmpty(mRegisterEditNick.getText())
                        && mRegisterEditNick.length() >= 2);
            }
        });
        setTitle(R.string.str_input_nick);

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String nickName = mBundle.getString("SIGN_UP_NICK", "");
            if (!TextUtils.isEmpty(nickName)) {
                // The watcher is registered above this line, so pre-filling a nickname of two or
                // more characters also enables the button.
                mRegisterEditNick.setText(nickName);
                mRegisterEditNick.setEnabled(true);
            }
        } else {
            mBundle = new Bundle();
        }
    }

    @OnClick(R.id.register_btn_next)
    public void jumpToNext() {
        // The dialog stays up until onCheckNameSuccess or onCheckNameFailed dismisses it.
        showProgressDialog();
        AccountManager.newInstance().checkName(mRegisterEditNick.getText().toString(), this);
    }

    @Override
    public void onCheckNameSuccess() {
        dismissProgressDialog();
        mBundle.putString("SIGN_UP_NICK", mRegisterEditNick.getText().toString());
        gotoActivity(CheckMobileActivity.class, mBundle);
    }

    @Override
    public void onCheckNameFailed(String errMsg) {
        dismissProgressDialog();
        showToast(this, errMsg);
    }

    @Override
    public void onCheckMobileSuccess() {

    }

    @Override
    public void onCheckMobileFailed(String errMsg, int errorCode) {

    }
}
