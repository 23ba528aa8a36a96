/*
 * Lets the user enter an invite code. The next button is enabled only for input of at least six
 * characters. A click asks AccountManager to check the code while a progress dialog shows. On
 * success the typed code is forwarded to CheckNickActivity, and on error the message is shown as a
 * toast.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CheckNickActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICheckInviteCodeCallBack;

public class InviteCodeActivity extends BaseAppActivity implements TextWatcher, View.OnClickListener, ICheckInviteCodeCallBack {

    private EditText mEtInviteCode;
    private Button mBtnNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("填写邀请码", true);
        setTitle("填写邀请码");

        mEtInviteCode = (EditText) findViewById(R.id.et_invite_code);
        mEtInviteCode.addTextChangedListener(this);

        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() >= 6 already implies non-empty. "abc12" keeps the button disabled, and "abc123"
        // enables it.
        mBtnNext.setEnabled(!TextUtils.isEmpty(mEtInviteCode.getText().toString()) && mEtInviteCode.length() >= 6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                showProgressDialog();
                // This activity is the callback, so the reply comes back through
                // onCheckInViteCodeSuccess or onError.
                AccountManager.newInstance().checkInviteCode(mEtInviteCode.getText().toString(), this);
                break;
        }
    }

    /**
     * Reports a successful invite check. The field text is forwarded under "SIGN_UP_INVITE_CODE".
     */
    @Override
    public void onCheckInViteCodeSuccess(String response) {
        dismissProgressDialog();
        Bundle bundle = new Bundle();
        // The code is read from the field again at this point.
        bundle.putString("SIGN_UP_INVITE_CODE", mEtInviteCode.getText().toString());
        gotoActivity(CheckNickActivity.class, bundle);
    }

    @Override
    public void onError(String errMsg) {
        dismissProgressDialog();
        // The user stays on this screen and can edit the code and retry.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
