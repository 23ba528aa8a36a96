/*
 * Shows one order's event, received as a serialized Event extra, with its title, address, start
 * time, cover and an optional QR image. Depending on an intent flag and the event's payment state,
 * it offers either a withdraw-cash button or cancel and pay buttons. Cancelling goes through a
 * confirm dialog, then preparePay to get a token, then cancelOrder with that token. Paying and
 * withdrawing open other activities for a result. A RESULT_OK from either closes this screen,
 * returns RESULT_OK and posts FinishActivityEvent(106), which OrderStateActivity uses to show its
 * unpaid page.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CancelOrderCallback;
import com.calnovio.android.logic.callback.PreparePayCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * The same key carries the Event into this activity and onward to PaymentActivity and
     * WithdrawCashActivity.
     */
    public static final String EVENT_INFO = "event_info";
    /**
     * When this boolean extra is true, only the withdraw button is set up, and the cancel/pay row
     * is skipped whatever the payment state.
     */
    public static final String FLAG_WITHDRAW_CASH = "flag_withdraw_cash";
    /**
     * The request code for PaymentActivity. The withdraw screen uses the literal 512 instead, and
     * onActivityResult tells the two apart by these values.
     */
    public static final int REQUEST_CODE = 1000;

    @Bind(R.id.iv_event_pic)
    NetworkImageView mIvEventPic;
    @Bind(R.id.iv_qr_pic)
    NetworkImageView mIvQrPic;
    @Bind(R.id.tv_event_address)
    TextView mTvEventAddress;
    @Bind(R.id.tv_event_title)
    TextView mTvEventTitle;
    @Bind(R.id.tv_event_date)
    TextView mTvDate;

    /**
     * Never null once initView runs, because onCreate finishes early without it.
     */
    private Event mEventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // getSerializableExtra yields null when the extra is missing. The activity then finishes
        // and returns before initView, so no binding or click handling happens.
        mEventInfo = (Event) getIntent().getSerializableExtra(EVENT_INFO);
        if (mEventInfo == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // Must run before any bound field is used below, and after setContentView so the ids can
        // be found.
        ButterKnife.bind(this);

        // The withdraw flag takes precedence. Without it, only an unpaid event gets the cancel/pay
        // row, and a paid event gets neither set of buttons.
        boolean showWithdrawCash = getIntent().getBooleanExtra(FLAG_WITHDRAW_CASH, false);
        if (showWithdrawCash) {
            findViewById(R.id.btn_withdraw_cash).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_withdraw_cash).setOnClickListener(this);
        } else if (!mEventInfo.isPaymentState()) {
            findViewById(R.id.ll_cancel_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_cancel_order).setOnClickListener(this);
            findViewById(R.id.btn_to_pay).setOnClickListener(this);
        }

        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getAddress());

        // stime holds seconds as a string, so "90" becomes 90000 ms for TimeUtils.getTime. An
        // empty or null value leaves the date text untouched, and a non-numeric one makes
        // parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(mEventInfo.getStime())) {
            mTvDate.setText(TimeUtils.getTime(Long.parseLong(mEventInfo.getStime()) * 1000 ));
        }

        // Tapping the whole event row opens EventDetailActivity with this event's id.
        findViewById(R.id.rl_event_detail).setOnClickListener(this);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("订单详情");

        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mEventInfo.getCover()));
        // The QR image is optional and comes from a separate "qrUrl" extra. Without it the QR view
        // keeps its layout visibility.
        String qrUrl = getIntent().getStringExtra("qrUrl");
        if (!TextUtils.isEmpty(qrUrl)) {
            mIvQrPic.setVisibility(View.VISIBLE);
            mIvQrPic.setImageWithUrl(PictureUtil.getAvatarUrl(qrUrl));
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the ids whose listeners initView registers. A withdraw or cancel/pay id only
        // arrives here if initView showed and registered it.
        switch (v.getId()) {
            case R.id.rl_event_detail:
                EventDetailActivity.startActivity(this, mEventInfo.getEvent_id());
                break;
            case R.id.btn_cancel_order:
                showSimpleDialog();
                break;
            case R.id.btn_to_pay:
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra(EVENT_INFO, mEventInfo);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_withdraw_cash:
                // Status -1 means no withdrawal has been requested yet. 1 means a request is
                // pending and 2 means cash was already withdrawn, going by the toasts. Any other
                // value does nothing.
                if (mEventInfo.getWithdraw_status() == -1) {
                    // The check uses the event's end time. When it fails, the toast says
                    // withdrawal opens 24 hours after the event ends.
                    boolean b = ViewIdUtils.canWithDraw(mEventInfo.getEtime());
                    if (b) {
                        intent = new Intent(this, WithdrawCashActivity.class);
                        intent.putExtra(EVENT_INFO, mEventInfo);
                        // 512 is matched in onActivityResult to close this screen after a
                        // successful withdrawal.
                        startActivityForResult(intent, 512);
                    } else {
                        Toast.makeText(this, "活动结束后24小时才可提现", Toast.LENGTH_SHORT).show();
                    }
                } else if (mEventInfo.getWithdraw_status() == 1) {
                    Toast.makeText(this, "您的提现申请已提交,请耐心等候!", Toast.LENGTH_SHORT).show();
                } else if (mEventInfo.getWithdraw_status() == 2) {
                    Toast.makeText(this, "该活动您已提现!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 实现普通确定和取消对话框
     */
    private void showSimpleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage("是否确定取消订单");
        // Only the positive button starts cancellation. The negative button, back or tapping
        // outside just dismiss the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkPay();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Cancelling takes two server calls: preparePay with the uid and order id returns a token, and
     * only on success is cancelOrder called with it. Either failure shows the server message and
     * leaves the screen open.
     */
    private void checkPay() {
        EventManager.newInstance().preparePay(mEventInfo.getUid(), mEventInfo.getOrder_id(),
                new PreparePayCallback() {
                    @Override
                    public void onPreparePaySuccess(String payToken) {
                        cancelOrder(payToken);
                    }

                    @Override
                    public void onPreparePaySuccessFailed(String errMsg) {
                        Toast.makeText(OrderDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void cancelOrder(String payToken) {
        EventManager.newInstance().cancelOrder(mEventInfo.getUid(), payToken, new CancelOrderCallback() {
            @Override
            public void onCancelOrderSuccess(String data) {
                // setResult comes before finish so the caller receives RESULT_OK. The toast still
                // shows after finish because it only needs the context.
                setResult(RESULT_OK);
                finish();
                Toast.makeText(OrderDetailActivity.this, "取消订单成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelOrderFailed(String errMsg) {
                Toast.makeText(OrderDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    // 106: 订单页切换到未支付列表
                    EventBus.getDefault().post(new FinishActivityEvent(106));
                    break;
                case 512:
                    setResult(RESULT_OK);
                    finish();
                    // A successful withdrawal is handled exactly like a successful payment.
                    EventBus.getDefault().post(new FinishActivityEvent(106));
                    break;
                default:
                    break;
            }
        }
        // super runs for every result, whether handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
