/*
 * First step of a cash withdrawal for one event: it shows the paid count and total from the Event
 * passed as "event_info", and its button opens WithdrawCashSecondActivity for a result. The next
 * step reuses the same REQUEST_CODE. Each step that gets RESULT_OK back sets RESULT_OK and
 * finishes, so a RESULT_OK from further on closes this screen too and passes RESULT_OK to its own
 * caller.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.ToastUtil;

public class WithdrawCashActivity extends BaseAppActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0x0200;
    private Event mEventInfo;

                    @Override
                    protected int getLayout() {
                        return  R.layout.activity_withdraw_cash;
                    }

                    @Override
                    protected void initEventAndData() {
                        initView();
                    }
                    private void initView() {
                        //活动数据
                        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
                        TextView tv_order_count = (TextView) findViewById(R.id.tv_order_count);
                        TextView tv_order_price = (TextView) findViewById(R.id.tv_order_price);
                        findViewById(R.id.btn_send_order).setOnClickListener(this);
                        tv_order_count.setText(mEventInfo.getPay_num() + "人");
                        tv_order_price.setText(mEventInfo.getTotal() + "元");
                        setupToolbar();
                        mToolbar.setNavigationIcon(R.drawable.ic_back);
                        mTitleTextView.setText("申请提现");
                    }

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_send_order:
                                float total = 0;
                                //判断，如果金额<=0,提示该活动无人付款
                                try {
                                    // A total of "12.50" parses to 12.5 and moves on, and "0"
                                    // stops with the no-payment toast. Text that won't parse shows
                                    // the amount-error toast, is set to 0, and then also hits the
                                    // no-payment toast.
                                    total = Float.parseFloat(mEventInfo.getTotal());
                                }catch (NumberFormatException e){
                                    e.printStackTrace();
                                    ToastUtil.showToast("活动金额错误");
                                    total = 0;
                                }
                                if (total <= 0) {
                                    ToastUtil.showToast("该活动无人付款");
                                    break;
                                }
                                Intent intent = new Intent(this, WithdrawCashSecondActivity.class);
                                intent.putExtra("event_info", mEventInfo);
                                startActivityForResult(intent, REQUEST_CODE);
                                break;
                        }
                    }

                    @Override
                    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only a successful result for this request code closes the screen; a
                        // cancel leaves the user on this step.
                        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        super.onActivityResult(requestCode, resultCode, data);
                    }
}
