/*
 * First step of a withdrawal flow. It shows the payer count and total of the Event passed as
 * "event_info", and its button opens WithdrawCashSecondActivity only when the total parses to a
 * positive number. Each step is started with startActivityForResult using REQUEST_CODE. When a
 * later step returns RESULT_OK, this page also sets RESULT_OK and finishes, so the whole chain
 * closes back to its caller.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;

/**
 * 申请提现
 *
 */
public class WithdrawCashActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Shared with WithdrawCashSecondActivity, which uses the same code for its own next step.
     */
    public static final int REQUEST_CODE = 512;
    private Event mEventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        initView();
    }

    private void initView() {
        // The extra must be present, because it is dereferenced right below.
        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");

        TextView mTvCount = (TextView) findViewById(R.id.tv_order_count);
        TextView mTvTotalPrice = (TextView) findViewById(R.id.tv_order_price);
        findViewById(R.id.btn_send_order).setOnClickListener(this);
        mTvCount.setText(mEventInfo.getPay_num() + "人");
        mTvTotalPrice.setText(mEventInfo.getTotal() + "元");
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("申请提现");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_order:
                // A parse failure leaves total at 0. After the amount-error toast, the no-payment
                // toast then shows too and nothing opens. A total of "0.00" is blocked the same
                // way.
                float total = 0;
                try {
                    total = Float.parseFloat(mEventInfo.getTotal());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "活动金额错误", Toast.LENGTH_SHORT).show();
                }
                if (total <= 0) {
                    Toast.makeText(this, "该活动无人付款", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, WithdrawCashSecondActivity.class);
                intent.putExtra("event_info", mEventInfo);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     *
     * 结果确认回调，收到此回调时，关闭此页，并返回结果至父页面
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other results, such as a back press, leave this page open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // 此处不需要带参数
            setResult(RESULT_OK);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
