/*
 * Collects a payout account and holder name for a withdrawal, then sends them. On start it reads
 * the logged-in user and asks EventManager for a stored account, which fills both fields. Each
 * edit re-enables the confirm button only while both fields hold text. Confirming in a dialog
 * sends the fields with the event id from the launching intent and, on success, opens the next
 * step for a result. When that step returns RESULT_OK, this screen returns RESULT_OK too and
 * closes, passing the result back up the chain.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.GetAliPayAccountCallBack;
import com.calnovio.android.logic.callback.SendAliPayAccountCallBack;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.ToastUtil;

/**
 * The activity is its own click listener and text watcher, so one instance serves the button and
 * both fields.
 */
public class WithdrawCashThirdActivity extends BaseAppActivity implements View.OnClickListener, TextWatcher {

    private EditText mEtAccount;
    private EditText mEtName;
    private Button mBtnMakeSure;
    /**
     * Set in initEventAndData before getAliPayAccount reads its uid.
     */
    private UserInfo mUserInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_cash_third;
    }

    @Override
    protected void initEventAndData() {
        // Views must exist before the account lookup starts, because its success callback writes
        // into both fields.
        initView();
        mUserInfo = AccountManager.newInstance().getLoginUser();
        getAliPayAccount();
    }

    private void initView() {
        mEtAccount = (EditText) findViewById(R.id.et_alipay_account);
        // The same watcher goes on both fields, so an edit to either one re-checks the button.
        mEtAccount.addTextChangedListener(this);
        mEtName = (EditText) findViewById(R.id.et_alipay_name);
        mEtName.addTextChangedListener(this);
        mBtnMakeSure = (Button) findViewById(R.id.btn_send_order);

        mBtnMakeSure.setOnClickListener(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("申请提现");
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed here; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_send_order:
                showSimpleDialog();
                break;
        }
    }

    private void getAliPayAccount() {
        // The failure callback does nothing, so the fields stay empty until the user types.
        EventManager.newInstance().getAliPayAccount(mUserInfo.getUid(),
                new GetAliPayAccountCallBack() {
                    @Override
                    public void onGetAliPayAccountSuccess(String account,
                        String name) {
                        // setText fires afterTextChanged, so filling both fields also enables the
                        // button without any typing.
                        mEtAccount.setText(account);
                        mEtName.setText(name);
                    }

                    @Override
                    public void onGetAliPayAccountFailed(String error) {

                    }
                });
    }

    private void sendWithdrawCash() {
        // The launcher must supply an Event under "event_info"; its id names the event the
        // withdrawal belongs to.
        Event event = (Event) getIntent().getSerializableExtra("event_info");
        // Both texts are sent as typed, without trimming.
        EventManager.newInstance().sendAliPayAccount(event.getEvent_id(), mEtAccount.getText().toString(),
                mEtName.getText().toString(), new SendAliPayAccountCallBack() {
                    @Override
                    public void onSendAliPayAccountSuccess(String s) {
                        // The request code must match the check in onActivityResult.
                        startActivityForResult(new Intent(WithdrawCashThirdActivity.this, WithdrawCashFourthActivity.class), WithdrawCashActivity.REQUEST_CODE);
                    }

                    @Override
                    public void onSendAliPayAccountFailed(String error) {
                        ToastUtil.showToast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves this screen open; super runs in both cases.
        if (requestCode == WithdrawCashActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showSimpleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage("是否确定申请提现");
        // The positive button is the only path to sendWithdrawCash; it dismisses the dialog before
        // sending.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            sendWithdrawCash();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Back or an outside tap closes the dialog without sending.
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1,
        int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1,
        int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit to either field.
        mBtnMakeSure.setEnabled(checkButtonEnable());
    }

    private boolean checkButtonEnable() {
        // Both fields must be non-empty. With name "a" and account "", this gives false and the
        // button is disabled.
        return canSendAddress(mEtName) && canSendAddress(mEtAccount);
    }

    /**
     * isEmpty is false for a single space, so whitespace-only text counts as filled.
     */
    private boolean canSendAddress(TextView editText) {
        return !TextUtils.isEmpty(editText.getText().toString());
    }
}
