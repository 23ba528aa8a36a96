/*
 * Shows one event order, lets the user choose between the "ali" and "wx" payment channels, and
 * carries the payment through to success or cancellation. The event arrives as an intent extra and
 * fills the views. A coupon lookup then stores the payable amount in orderMoney, which
 * payEventOrder needs before it can send anything. Every pay, cancel or back action first goes
 * through the confirmation dialog, which routes to payEventOrder or onCancelPay. A successful
 * payment, whether reported by the ali callback or by a WeChatPayResultEvent for wx, fetches a QR
 * code path and opens the share dialog; a cancel calls cancelPay and then jump.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.WeChatPayResultEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IOrderCouponCallback;
import com.calnovio.android.logic.callback.PayEventCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PayUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CustomDialogFragment;
import com.calnovio.android.view.dialog.EventShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseAppActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Passed to showSimpleDialog to pick what its positive button runs: 100 pays the order and 200
     * cancels it.
     */
    public static final int TYPE_TIP_PAYMENT = 100;//支付确认
    public static final int TYPE_TIP_CANCEL_PAYMENT = 200;//放弃支付


    @BindView(R.id.iv_event_pic)
    NetworkImageView mIvEventPic;
    @BindView(R.id.tv_event_address)
    TextView mTvEventAddress;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.tv_event_date)
    TextView mTvDate;
    @BindView(R.id.tv_event_price)
    TextView mTvEventPrice;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.btn_pay)
    Button mPayButton;
    @BindView(R.id.cb_check)
    RadioButton mAliPayCheckBox;
    @BindView(R.id.cb_wx_pay)
    RadioButton mWxPayCheckBox;
    @BindView(R.id.txt_user_coupon)
    TextView mTxtUserCoupon;

    /**
     * Required; initEventAndData closes the screen when the "event_info" extra is missing.
     */
    private Event mEventInfo;
    /**
     * Stays null until a coupon lookup succeeds, and each later lookup overwrites it.
     */
    private String orderMoney;
    /**
     * Created only on the wx branch of payEventOrder, so it stays null for ali payments.
     */
    private IWXAPI api;
    /**
     * Read only in jump, where "2" means return a result to the caller instead of opening the
     * order screen.
     */
    private String type;


    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initEventAndData() {
        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
        type = getIntent().getStringExtra("EVENT_TYPE");
        // Checked before initView, because initView and the coupon request both dereference
        // mEventInfo.
        if (mEventInfo == null) {
            showToast("获取订单出错，请稍后再试");
            finish();
            return;
        }
        initView();
        initCouponView();
    }

    private void initView() {
        // Must run before any listener is set, since the bound fields are null until then.
        ButterKnife.bind(this);

        mAliPayCheckBox.setOnCheckedChangeListener(this);
        mAliPayCheckBox.setOnClickListener(this);
        mWxPayCheckBox.setOnCheckedChangeListener(this);
        mWxPayCheckBox.setOnClickListener(this);
        mPayButton.setOnClickListener(this);
        findViewById(R.id.rl_order_coupon).setOnClickListener(this);

        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getSpecificAddress());
        // stime is a seconds string scaled to milliseconds, e.g. "1500000000" becomes
        // 1500000000000; a non-numeric value throws NumberFormatException.
        mTvDate.setText(TimeUtils.getYearTime(Long.parseLong(mEventInfo.getStime()) * 1000));
        mTvEventPrice.setText("￥ " + mEventInfo.getCost_new());
        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mEventInfo.getCover()));


        setupToolbar("支付订单", true);
        // The toolbar arrow asks the same cancel question as the hardware back key.
        mToolbar.setNavigationOnClickListener(view -> {
            showSimpleDialog("是否确定放弃付款", TYPE_TIP_CANCEL_PAYMENT);
        });

        mWxPayCheckBox.setChecked(false);
        // Ali is the default channel; the setChecked calls also fire onCheckedChanged, which
        // enables the pay button.
        mAliPayCheckBox.setChecked(true);
    }

    /**
     * 优惠券操作
     */
    public void initCouponView() {
        // Runs at start and again after each coupon pick, so the shown price and orderMoney follow
        // the latest server answer.
        EventManager.newInstance().orderCoupon(mEventInfo.getUid(), mEventInfo.getEvent_id(), new IOrderCouponCallback() {
            @Override
            public void orderCouponSuccess(String money, String couponStatus) {
                PaymentActivity.this.orderMoney = money;
                mTvOrderPrice.setText(money);
                // Status "0" asks at once whether to pay the full amount just returned; confirming
                // goes straight to payEventOrder.
                if (couponStatus.equals("0")) {
                    showSimpleDialog("优惠码已不可用，将全额付款？", TYPE_TIP_PAYMENT);
                }
            }

            @Override
            public void orderCouponFailed(String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The two radio buttons are kept exclusive by hand, with each click unchecking the other,
        // so getPayType always sees one choice.
        switch (view.getId()) {
            case R.id.cb_wx_pay:
                mAliPayCheckBox.setChecked(false);
                mWxPayCheckBox.setChecked(true);
                break;
            case R.id.cb_check:
                mWxPayCheckBox.setChecked(false);
                mAliPayCheckBox.setChecked(true);
                break;
            case R.id.btn_pay:
                showSimpleDialog("付款后不支持退款,是否确定付款?", TYPE_TIP_PAYMENT);
                break;
            case R.id.rl_order_coupon:
                CustomDialogFragment fragment = new CustomDialogFragment(mEventInfo.getPrice_id(),
                        AccountManager.newInstance().getLoginUid(), mEventInfo.getEvent_id());
                fragment.show(getFragmentManager(), "custom");
                // The dialog result only shows the discount text; the payable amount itself comes
                // from the fresh lookup in initCouponView.
                fragment.setOnDialogListener((result, discount) -> {
                    mTxtUserCoupon.setText("已减：¥" + discount + "元");
                    initCouponView();
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set if a wx payment was started.
        if (api != null) {
            api.unregisterApp();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key keeps the activity open; the screen closes only through jump after
        // cancelPay succeeds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showSimpleDialog("是否确定放弃付款?", TYPE_TIP_CANCEL_PAYMENT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The negative button only dismisses, so nothing happens unless the user confirms.
     */
    private void showSimpleDialog(String msg, int tipType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (tipType == TYPE_TIP_CANCEL_PAYMENT) {
                onCancelPay();
            } else if (tipType == TYPE_TIP_PAYMENT) {
                payEventOrder();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void payEventOrder() {
        // The prefix is "E" when BaseAppRequest.URL_BASE_SERVER equals the fixed address,
        // otherwise "text", followed by the event's order id.
        String orderNo = ("http://api.shop.example".equals(BaseAppRequest.URL_BASE_SERVER) ? "E" : "text") + mEventInfo.getOrder_id();
        String amount = orderMoney;
        // Empty while the coupon lookup has not returned or after it failed.
        if (TextUtils.isEmpty(amount)) {
            showToast("生成订单金额失败，请稍后再试");
            return;
        }
        String title = mEventInfo.getTitle();
        String body = "Android" + mEventInfo.getTitle();
        // Read once here, so switching channels while the request runs does not change which
        // branch handles the reply.
        String payType = getPayType();

        EventManager.newInstance()
                .payEvent(payType, "Event", orderNo, amount, title, body, new PayEventCallback() {
                    @Override
                    public void onPreparePaySuccess(String payInfo) {
                        // A zero amount such as "0.00" parses to 0.0 and counts as paid without
                        // contacting any provider.
                        if (Double.parseDouble(amount) == 0) {
                            PaymentActivity.this.onPaySuccess();
                            return;
                        }
                        // The pay type is the one captured when the request was sent, so the
                        // payment info always matches the provider it was prepared for.
                        switch (payType) {
                            case "ali":
                                // 支付宝活动报名支付
                                UMengEventUtil.onEvent(PaymentActivity.this, UMengEventUtil.UMengEvent.activity_aliyPay);
                                StatService.onEvent(PaymentActivity.this, "activity_aliyPay", "活动支付宝支付");
                                // The ali result comes back through this callback, so its toasts
                                // go through showMainToast to reach the UI thread.
                                PayUtil.aliPay(PaymentActivity.this, payInfo, new PayUtil.PayCallback() {
                                    @Override
                                    public void onPaySuccess() {
                                        PaymentActivity.this.onPaySuccess();
                                        showMainToast("支付成功");
                                    }

                                    @Override
                                    public void onPayError() {
                                        showMainToast("支付失败");
                                    }
                                });
                                break;
                            case "wx":
                                // 微信活动报名支付
                                UMengEventUtil.onEvent(PaymentActivity.this, UMengEventUtil.UMengEvent.activity_WXPay);
                                StatService.onEvent(PaymentActivity.this, "activity_WXPay", "活动微信支付");
                                // No callback here; the wx outcome later arrives as a
                                // WeChatPayResultEvent handled by onGetWeChatPayResultEvent.
                                api = WXAPIFactory.createWXAPI(PaymentActivity.this, null);
                                PayUtil.weChatPay(api, payInfo);
                                break;
                        }
                    }

                    @Override
                    public void onPreparePaySuccessFailed(String errorMessage) {
                        showToast(errorMessage);
                        onCancelPay();
                    }
                });
    }

    private String getPayType() {
        // Any state other than ali checked yields "wx".
        return mAliPayCheckBox.isChecked() ? "ali" : "wx";
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Enables payment on any check change, including the initial defaults set in initView.
        mPayButton.setEnabled(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWeChatPayResultEvent(WeChatPayResultEvent event) {
        // Only ERR_OK completes the order; a comm error or a user cancel shows a toast and leaves
        // the screen open for another try, and other codes are ignored.
        switch (event.getResultCode()) {
            case BaseResp.ErrCode.ERR_OK:
                showToast("支付成功");
                onPaySuccess();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                showToast("支付失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("支付失败");
                break;
        }
    }

    private void showMainToast(String content) {
        runOnUiThread(() -> showToast(content));
    }

    /**
     * Records the order as placed but unpaid before the request; on error the progress dialog
     * closes and the screen stays.
     */
    private void onCancelPay() {
        // 支付未成功 统计为下单未支付
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_indent);
        StatService.onEvent(this, "activity_indent", "活动下订单未支付");
        showProgressDialog();
        EventManager.newInstance().cancelPay(mEventInfo.getEvent_id(), new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                jump();
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                showToast(errorMessage);
            }
        });
    }

    private void jump() {
        // With type "2" the caller gets RESULT_OK; otherwise a FinishActivityEvent(117) is posted
        // and the order state screen opens with type 200. The activity finishes in both cases.
        if ("2".equals(type)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        } else {
            EventBus.getDefault().post(new FinishActivityEvent(117));
            Intent intent = new Intent(PaymentActivity.this, OrderStateActivity.class);//去订单详情
            intent.putExtra("type", 200);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The ali callback may arrive off the main thread, so the QR request starts from the UI
     * thread.
     */
    private void onPaySuccess() {
        PaymentActivity.this.runOnUiThread(() ->
                getLiteAppQrCode());
    }

    /**
     * 获取小程序二维码
     */
    private void getLiteAppQrCode() {
        EventManager.newInstance().getLiteAppQrCode(mEventInfo.getEvent_id(), new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String qrCodePath) {
                // The path is stored on the event so the share dialog can use it.
                mEventInfo.setLiteAppQrCodePath(qrCodePath);
                EventShareDialog.INSTANCE.showShareDialog(PaymentActivity.this,mEventInfo);
                EventBus.getDefault().post(new FinishActivityEvent(117));
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage) {
                showMainToast(errorMessage);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent finishActivityEvent) {
        // Only finish type 156 is acted on; the 117 this class posts is ignored here.
        if (finishActivityEvent.getFinishType() == 156) {
            //申请成功，跳转订单详情
            UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_applySucceed);//活动申领成功
            gotoActivity(OrderStateActivity.class);
            this.finish();
        }
    }
}
