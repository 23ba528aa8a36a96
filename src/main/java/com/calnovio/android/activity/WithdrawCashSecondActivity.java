/*
 * Withdrawal-method page. The send button is enabled only while the checkbox is checked. It
 * forwards the "event_info" Event to WithdrawCashThirdActivity using WithdrawCashActivity's
 * request code. When RESULT_OK comes back, this page passes RESULT_OK on and finishes, and that in
 * turn closes WithdrawCashActivity.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;

/**
 * 提现方式
 *
 */
public class WithdrawCashSecondActivity extends BaseAppActivity implements View.OnClickListener, CompoundButton
        .OnCheckedChangeListener {

    /**
     * Kept as a field so the checkbox listener can enable and disable it.
     */
    private Button mPayButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_second);
        initView();
    }

    private void initView() {
        mPayButton = (Button) findViewById(R.id.btn_send_order);
        mPayButton.setOnClickListener(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("申请提现");
        CheckBox mCheckBox = (CheckBox) findViewById(R.id.cb_check);
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_order:
                // Read from this activity's own intent on each click and passed on unchanged.
                Event mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
                Intent intent = new Intent(this, WithdrawCashThirdActivity.class);
                intent.putExtra("event_info", mEventInfo);
                // Reuses the first page's request code so the check in onActivityResult below
                // matches.
                startActivityForResult(intent, WithdrawCashActivity.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果确认回调，收到此回调时，关闭此页，并返回结果至父页面
        if (requestCode == WithdrawCashActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // 直接返回至提现第一页
            setResult(RESULT_OK);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The button's state follows the checkbox. Until the box is first toggled, the button has
        // whatever state the layout gives it.
        mPayButton.setEnabled(b);
    }
}
