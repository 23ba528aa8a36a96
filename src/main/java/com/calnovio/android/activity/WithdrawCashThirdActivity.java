/*
 * Collects the Alipay account and name used to withdraw an event's cash. On creation it reads the
 * logged-in user and asks EventManager for that user's saved account, filling both fields on
 * success. Every edit to either field re-checks whether the confirm button is enabled. Pressing
 * the button opens a confirmation dialog, and only its positive button submits the account against
 * the event passed in the launching intent. A successful submit opens the next step with request
 * code 512, and when that step returns RESULT_OK this screen also reports RESULT_OK and closes.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.GetAliPayAccountCallBack;
import com.calnovio.android.logic.callback.SendAliPayAccountCallBack;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;

/**
 * 申请提现
 */
public class WithdrawCashThirdActivity extends BaseAppActivity implements View.OnClickListener,
        TextWatcher {
    private EditText mEtAccount;

    private EditText mEtName;

    private Button mBtnMakeSure;

    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_third);
        initView();
        // mUserInfo must be set before getAliPayAccount runs, because that call reads its uid.
        mUserInfo = AccountManager.newInstance().getLoginUser();
        getAliPayAccount();
    }

    private void initView() {
        mEtAccount = (EditText) findViewById(R.id.et_alipay_account);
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
        switch (v.getId()) {
            case R.id.btn_send_order:
                showSimpleDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The fields are prefilled through setText, which fires this activity's TextWatcher, so a
     * returned account and name also enable the confirm button. On failure the fields are left
     * untouched.
     */
    private void getAliPayAccount() {
        EventManager.newInstance().getAliPayAccount(mUserInfo.getUid(),
                new GetAliPayAccountCallBack() {
                    @Override
                    public void onGetAliPayAccountSuccess(String account, String name) {
                        mEtAccount.setText(account);
                        mEtName.setText(name);
                    }

                    @Override
                    public void onGetAliPayAccountFailed(String errMsg) {

                    }
                });
    }

    private void sendWithdrawCash() {
        // The event comes from the Serializable extra "event_info" supplied by whoever started
        // this screen. The account and name are read from the fields only at the moment of
        // sending.
        Event mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
        EventManager.newInstance().sendAliPayAccount(mEventInfo.getEvent_id(),
                mEtAccount.getText().toString(), mEtName.getText().toString(),
                new SendAliPayAccountCallBack() {
                    @Override
                    public void onSendAliPayAccountSuccess(String response) {
                        // Request code 512 must match the check in onActivityResult, which passes
                        // the fourth step's RESULT_OK back to this screen's caller.
                        startActivityForResult(new Intent(WithdrawCashThirdActivity.this,
                                WithdrawCashFourthActivity.class), 512);
                    }

                    @Override
                    public void onSendAliPayAccountFailed(String errMsg) {
                        // On failure the server message is shown and the screen stays open, so the
                        // user can confirm again.
                        Toast.makeText(WithdrawCashThirdActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the fourth step closes this screen. Any other result leaves it
        // open for another attempt.
        if (requestCode == 512 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the positive button submits. Cancel, or dismissing the cancelable dialog, leaves
     * everything as it was.
     */
    private void showSimpleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage("是否确定申请提现");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendWithdrawCash();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change to either field, including the programmatic setText from
        // the prefill.
        mBtnMakeSure.setEnabled(checkButtonEnable());
    }


    /**
     * Both fields must be non-empty. For example, a filled account with an empty name gives false,
     * which disables the button.
     */
    private boolean checkButtonEnable() {
        return canSendAddress(mEtName) && canSendAddress(mEtAccount);
    }

    /**
     * Only emptiness is checked, so a value made of spaces counts as filled.
     */
    private boolean canSendAddress(TextView editText) {
        String str = editText.getText().toString();
        return !TextUtils.isEmpty(str);
    }
}
