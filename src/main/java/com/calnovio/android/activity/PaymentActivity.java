/*
 * Shows a payment screen for one event passed in the starting intent, fetches the amount to
 * charge, and lets the user pay by one of two methods after confirming in a dialog. onCreate reads
 * the event, then initView binds the views, registers on the bus and fills the labels, and
 * initCouponView requests the amount into orderMoney. The pay button leads through
 * showSimpleDialog to payEventOrder, which asks EventManager for a pay token and hands it to
 * PayUtil for the chosen method. An ali success callback or a WeChatPayResultEvent with code 0
 * ends in onPaySuccess; confirming a back-out ends in onCancelPay.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.WeChatPayResultEvent;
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
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseAppActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Dialog types that showSimpleDialog dispatches on; the same values are also returned to the
     * caller in the result intent's type extra.
     */
    public static final int TYPE_TIP_CANCEL_PAYMENT = 200;
    public static final int TYPE_TIP_PAYMENT = 100;

    @Bind(R.id.iv_event_pic)
    NetworkImageView mIvEventPic;

    @Bind(R.id.tv_event_address)
    TextView mTvEventAddress;

    @Bind(R.id.tv_event_title)
    TextView mTvEventTitle;

    @Bind(R.id.tv_event_date)
    TextView mTvDate;

    @Bind(R.id.tv_event_price)
    TextView mTvEventPrice;

    @Bind(R.id.tv_order_price)
    TextView mTvOrderPrice;

    @Bind(R.id.btn_pay)
    Button mPayButton;

    @Bind(R.id.cb_check)
    RadioButton mAliPayCheckBox;
    @Bind(R.id.cb_wx_pay)
    RadioButton mWxPayCheckBox;

    private Event mEventInfo;
    /**
     * Created when the activity instance is constructed; payEventOrder passes it to
     * PayUtil.weChatPay and onDestroy unregisters it.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    /**
     * Amount text from the coupon request; it stays null until orderCouponSuccess runs, and
     * payEventOrder refuses to pay while it is empty.
     */
    private String orderMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Without the event extra nothing can be shown or paid, so the activity toasts and
        // finishes before binding views or registering on the bus.
        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
        if (mEventInfo == null) {
            showToast(this, "获取订单出错，请稍后再试");
            finish();
        } else {
            initView();
            initCouponView();
        }
    }

    private void initView() {
        // Binding has to come first because every line below uses the bound fields.
        ButterKnife.bind(this);
        // Registration lets onGetWeChatPayResultEvent receive pay results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each radio gets both listeners: the click listener keeps the two choices exclusive, and
        // the checked listener enables the pay button.
        mAliPayCheckBox.setOnCheckedChangeListener(this);
        mAliPayCheckBox.setOnClickListener(this);

        mWxPayCheckBox.setOnCheckedChangeListener(this);
        mWxPayCheckBox.setOnClickListener(this);

        mPayButton.setOnClickListener(this);

        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getAddress());
        // getStime holds seconds as text; multiplying by 1000 gives milliseconds for TimeUtils, so
        // 1500000000 becomes 1500000000000. A non-numeric value makes parseLong throw.
        mTvDate.setText(TimeUtils.getTime(Long.parseLong(mEventInfo.getStime()) * 1000));
        mTvEventPrice.setText(String.valueOf(mEventInfo.getCost()));
        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mEventInfo.getCover()));
        setupToolbar("支付订单", true);
        // The toolbar's navigation button asks for confirmation the same way the back key does,
        // instead of closing directly.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSimpleDialog("是否确定放弃付款",TYPE_TIP_CANCEL_PAYMENT);
            }
        });
    }

    /**
     * 获取活动订单的金额
     */
    public void initCouponView() {
        // The request is asynchronous: the order price label and orderMoney stay unset until the
        // callback, so a pay tap before then ends at the empty-amount toast.
        EventManager.newInstance().orderCoupon(mEventInfo.getUid(), mEventInfo.getEvent_id(), new IOrderCouponCallback() {
            @Override
            public void orderCouponSuccess(String msg, String status) { //status：0-优惠码已不可用
                orderMoney = msg;
                mTvOrderPrice.setText(msg);
                // The literal 100 equals TYPE_TIP_PAYMENT, so confirming this dialog goes straight
                // to payEventOrder.
                if (status.equals("0")) {
                    showSimpleDialog("优惠码已不可用，将全额付款？",100);
                }
            }

            @Override
            public void orderCouponFailed(String msg) {
                showToast(PaymentActivity.this, msg);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The radios are managed by hand here, checking the tapped one and clearing the other, so
        // only one pay method is checked after each tap.
        switch (view.getId()) {
            case R.id.cb_check:
                mWxPayCheckBox.setChecked(false);
                mAliPayCheckBox.setChecked(true);
                break;
            case R.id.cb_wx_pay:
                mAliPayCheckBox.setChecked(false);
                mWxPayCheckBox.setChecked(true);
                break;
            case R.id.btn_pay:
                showSimpleDialog("付款后不支持退款,是否确定付款?", TYPE_TIP_PAYMENT);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (api != null) {
            api.unregisterApp();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the activity closes only if the user
            // confirms in the dialog, through onCancelPay.
            case KeyEvent.KEYCODE_BACK:
                showSimpleDialog("是否确定放弃付款?",TYPE_TIP_CANCEL_PAYMENT);
                // 由对话框决定是否关闭页面
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * type selects the confirm action: TYPE_TIP_CANCEL_PAYMENT calls onCancelPay, TYPE_TIP_PAYMENT
     * calls payEventOrder, and any other value only dismisses. The negative button or tapping
     * outside does nothing further.
     */
    private void showSimpleDialog(String title,final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(title);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type==TYPE_TIP_CANCEL_PAYMENT) {
                    onCancelPay();
                }else if(type==TYPE_TIP_PAYMENT){
                    payEventOrder();
                }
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
    private void payEventOrder() {
        // The prefix depends on the configured server: if URL_BASE_SERVER equals the host literal
        // here the id starts with E, otherwise with text, so order id 42 becomes E42 or text42.
        String orderId = ("http://api.imhaiguiapp.com".equals(BaseAppRequest.URL_BASE_SERVER) ? "E" : "text") + mEventInfo.getOrder_id();
        String amount = orderMoney;
        // Covers the coupon request not having returned yet or having failed, since orderMoney is
        // then still null.
        if (TextUtils.isEmpty(amount)) {
            showToast(this, "生成订单金额失败，请稍后再试");
        } else {
            final String subject = mEventInfo.getTitle();
            String body = "Android" + mEventInfo.getTitle();
            // Read once and held as final so the callback uses the method the token was requested
            // for.
            final String payType = getPayType();
            EventManager.newInstance().payEvent(payType, "Event", orderId, amount, subject, body, new PayEventCallback() {
                @Override
                public void onPreparePaySuccess(String payToken) {
                    // The pay type is the one the token was prepared for, whatever the radio
                    // state is when the callback fires.
                    switch (payType) {
                        case "ali":
                            UMengEventUtil.onEvent(PaymentActivity.this, UMengEventUtil.UMengEvent.activity_aliyPay);
                            PayUtil.aliPay(PaymentActivity.this, payToken, new PayUtil.PayCallback() {
                                @Override
                                public void onPaySuccess() {
                                    PaymentActivity.this.onPaySuccess();
                                    // Toasts go through showMainToast, which posts to the UI
                                    // thread, so they work from whichever thread PayUtil calls
                                    // back on.
                                    showMainToast("支付成功");
                                }

                                @Override
                                public void onPayError() {
                                    showMainToast("支付失败");
                                }
                            });
                            break;
                        case "wx":
                            UMengEventUtil.onEvent(PaymentActivity.this, UMengEventUtil.UMengEvent.activity_WXPay);
                            // Nothing is handled here; the outcome arrives later as a
                            // WeChatPayResultEvent on the bus.
                            PayUtil.weChatPay(api, payToken);
                            break;
                    }
                }

                @Override
                public void onPreparePaySuccessFailed(String errMsg) {
                    showMainToast(errMsg);
                }
            });
        }

    }

    private String getPayType() {
        // Anything other than the ali radio being checked counts as wx, including neither radio
        // being checked.
        if (mAliPayCheckBox.isChecked()){
            return "ali";
        }else{
            return "wx";
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Fires on any change, unchecking included, so the button is enabled once either radio
        // changes and is never disabled here.
        mPayButton.setEnabled(true);
    }


    /**
     * Delivered on the main thread, so it can toast and finish directly. Result codes other than
     * 0, -1 and -2 are ignored without any message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWeChatPayResultEvent(WeChatPayResultEvent event) {
        // 微信支付结果码：0 成功，-1 错误，-2 用户取消
        switch (event.getResultCode()) {
            case 0:
                showToast(this, "支付成功");
                onPaySuccess();
                break;
            case -1:
            case -2:
                showToast(this, "支付失败");
                break;
        }
    }

    private void showMainToast(final String msg) {
        // Posting to the UI thread lets the pay callbacks toast from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(PaymentActivity.this, msg);
            }
        });
    }

    /**
     * 取消支付
     */
    private void onCancelPay() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_indent);
        Intent intent = new Intent();
        // Cancelling also returns RESULT_OK, so the caller must read the type extra, 200 here, to
        // tell a cancel from a success.
        intent.putExtra("type", TYPE_TIP_CANCEL_PAYMENT);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_applySucceed);
        Intent intent = new Intent();
        // Same result code as cancelling; only the type extra of 100 marks the payment as
        // successful.
        intent.putExtra("type", TYPE_TIP_PAYMENT);
        setResult(RESULT_OK,intent);
        finish();
    }

}
