/*
 * Second withdrawal step: the pay button, driven by the check box, forwards the same "event_info"
 * Event to WithdrawCashThirdActivity for a result. A RESULT_OK coming back is passed on to the
 * first step before this screen closes.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;

public class WithdrawCashSecondActivity extends BaseAppActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Button mPayButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_cash_second;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        mPayButton = (Button) findViewById(R.id.btn_send_order);
        mPayButton.setOnClickListener(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("申请提现");
        ((CheckBox) findViewById(R.id.cb_check)).
                setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_order:
                // Read from the launch intent at click time rather than kept in a field; the first
                // step put it there.
                Event event = (Event) getIntent().getSerializableExtra("event_info");
                Intent intent = new Intent(this, WithdrawCashThirdActivity.class);
                intent.putExtra("event_info", event);
                startActivityForResult(intent,WithdrawCashActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == WithdrawCashActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The button follows the box after its first change; its state before any tap comes from
        // the layout.
        mPayButton.setEnabled(b);
    }
}
