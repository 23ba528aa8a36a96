/*
 * Collects payment for a blue or yellow certification order. The order type, order id and amount
 * come from intent extras, and initView shows the matching price block. Taps on the option rows or
 * checkboxes set payType ("free", "ali" or "wx"), and the pay button asks for confirmation. Once
 * confirmed, "free" goes to AccountManager.certPay, while the others request prepared parameters
 * through EventManager.payEvent and hand them to Alipay or WeChat. Every success path ends in
 * onPaySuccess, which posts a FinishActivityEvent, opens CertApplyStatActivity and closes this
 * screen.
 */
package com.calnovio.android.activity.event;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CertApplyStatActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.WeChatPayResultEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CertPayCallback;
import com.calnovio.android.logic.callback.PayEventCallback;
import com.calnovio.android.util.PayUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 支付蓝v订单和黄v订单
* */
public class PayApplyVActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Type tag handed to showSimpleDialog for the confirmation shown before payment.
     */
    public static final int TYPE_TIP_PAYMENT = 100;

    /**
     * Starts as "ali", so paying without touching any option uses Alipay; it is never null, which
     * makes the equals calls on it below safe from NPEs.
     */
    private String payType = "ali";

    @BindView(R.id.pay_money)
    TextView payMoney;

    @BindView(R.id.pay_layout_public)
    RelativeLayout payLayoutPublic;
    @BindView(R.id.pay_check_public)
    CheckBox payCheckPublic;

    @BindView(R.id.pay_layout_zhifubao)
    RelativeLayout payLayoutZhifubao;
    @BindView(R.id.pay_check_zhifubao)
    CheckBox payCheckZhifubao;

    @BindView(R.id.pay_layout_weixin)
    RelativeLayout payLayoutWeixin;
    @BindView(R.id.pay_check_weixin)
    CheckBox payCheckWeixin;

    @BindView(R.id.pay_btn)
    Button payBtn;

    @BindView(R.id.ll_blue_pay)
    LinearLayout llBluePay;

    @BindView(R.id.ll_yellow_pay)
    LinearLayout llYellowPay;

    @BindView(R.id.pay_cert_price)
    TextView payCertPrice;

    @BindView(R.id.pay_yellow_price)
    TextView payYellowPrice;

    private String ctype;
    /**
     * Used both as the payment subject and as the suffix of the payment body; initView overwrites
     * it according to the order type.
     */
    private String title = "蓝V认证";
    /**
     * Created with this activity as its context once the activity is set up (the SDK reads the
     * application context, which a field initialiser does not have yet), and unregistered in
     * onDestroy.
     */
    private IWXAPI api;

    /**
     * These three stay null when the intent has no extras; a null payVType then takes the yellow
     * branch in initView.
     */
    private String payVType ;                //支付蓝V还是黄V
    private String orderId;                 //订单号
    private String payVMoney;          //支付金额

    @Override
    protected void initEventAndData() {
        api = WXAPIFactory.createWXAPI(this,null);

        setupToolbar();
        mTitleTextView.setText("支付订单");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
    }
    private void initView() {
        // The WeChat row starts hidden, although its listeners are still attached below.
        payLayoutWeixin.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            payVType = extras.getString("payType");
            orderId = extras.getString("orderId");
            payVMoney = extras.getString("money");
        }
        // "blue".equals is null-safe: any other value, including null, selects the yellow layout
        // and hides the free public option.
        if ("blue".equals(payVType)){
            llBluePay.setVisibility(View.VISIBLE);
            llYellowPay.setVisibility(View.GONE);
            payLayoutPublic.setVisibility(View.VISIBLE);
            title = "蓝V认证";
            // The amount is inserted as text, so the extra "98" is shown as "¥98".
            payCertPrice.setText(String.format(Locale.getDefault(),"¥%s",payVMoney));
        }else{
            llBluePay.setVisibility(View.GONE);
            llYellowPay.setVisibility(View.VISIBLE);
            payLayoutPublic.setVisibility(View.GONE);
            title = "黄V认证";
            payYellowPrice.setText(String.format(Locale.getDefault(),"¥%s",payVMoney));
        }

        // The summary total shows the raw amount, with no currency sign.
        payMoney.setText(payVMoney);
        payLayoutPublic.setOnClickListener(this);
        payCheckPublic.setOnClickListener(this);
        payLayoutZhifubao.setOnClickListener(this);
        payCheckZhifubao.setOnClickListener(this);
        payLayoutWeixin.setOnClickListener(this);
        payCheckWeixin.setOnClickListener(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three CheckBoxes are not grouped, so each branch sets all of them by hand to keep
        // exactly one checked; tapping a checked box toggles it off first, and setChecked(true)
        // turns it back on.
        switch (view.getId()) {
            case R.id.pay_layout_public:
            case R.id.pay_check_public:
                payCheckPublic.setChecked(true);
                payCheckZhifubao.setChecked(false);
                payCheckWeixin.setChecked(false);
                // The free option shows 0.00 in both places; picking Alipay restores the original
                // amount in both.
                payMoney.setText("0.00");
                payCertPrice.setText(String.format(Locale.getDefault(),"¥%s","0.00"));
                payType = "free";
                break;
            case R.id.pay_layout_weixin:
            case R.id.pay_check_weixin:
                payCheckPublic.setChecked(false);
                payCheckZhifubao.setChecked(false);
                payCheckWeixin.setChecked(true);
                payMoney.setText(payVMoney);
                payType = "wx";
                break;
            case R.id.pay_layout_zhifubao:
            case R.id.pay_check_zhifubao:
                payCheckPublic.setChecked(false);
                payCheckZhifubao.setChecked(true);
                payCheckWeixin.setChecked(false);
                payMoney.setText(payVMoney);
                payCertPrice.setText(String.format(Locale.getDefault(),"¥%s",payVMoney));
                payType = "ali";
                break;
            case R.id.pay_btn:
                // No payment starts here; the request begins only from the dialog's confirm
                // button.
                showSimpleDialog("付款后不支持退款,是否确定付款?", TYPE_TIP_PAYMENT);
                break;
        }
    }
    /**
     * 付款前提示
     * **/
    private void showSimpleDialog(String msg, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // The free path sends ctype "1" to certPay and skips the payment SDKs entirely.
            if (payType.equals("free")) {
                ctype = "1";
                payOrder(ctype);
            } else {
                payApplyVOrder();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.create().show();
    }

    private void payApplyVOrder() {

        // The merchant trade number is "JV" followed by the order id, so order "123" becomes
        // "JV123".
        String outTradeNo = "JV" + orderId;//商户订单号

        String totalFee = payVMoney;
        // A missing or empty amount stops the flow here, before any network request is made.
        if (TextUtils.isEmpty(totalFee)) {
            showToast("生成订单金额失败，请稍后再试");
            return;
        }
        String subject = title;
        String body = "达人系统支付:Android" + title;
        EventManager.newInstance().payEvent(payType, "Jiav", outTradeNo, totalFee, subject, body, new PayEventCallback() {
            @Override
            public void onPreparePaySuccess(String params) {
                // WeChat only gets the request sent here; its outcome arrives later as a
                // WeChatPayResultEvent and not through this callback.
                if (payType.equals("ali")) {
                    PayUtil.aliPay(PayApplyVActivity.this, params, new PayUtil.PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            PayApplyVActivity.this.onPaySuccess();
                        }

                        @Override
                        public void onPayError() {
                            // Failures go through showMainToast, so the toast is shown on the UI
                            // thread whichever thread the callback runs on.
                            showMainToast("支付失败");
                        }
                    });
                } else if (payType.equals("wx")) {
                    PayUtil.weChatPay(api, params);
                }
            }

            @Override
            public void onPreparePaySuccessFailed(String msg) {
                showMainToast(msg);
            }
        });
    }
    private void showMainToast(String msg) {
        // runOnUiThread runs at once on the UI thread and posts the action from any other thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWeChatPayResultEvent(WeChatPayResultEvent event) {
        // Success runs onPaySuccess before the toast; user cancel and general errors only show a
        // failure toast, and any other code is ignored.
        switch (event.getResultCode()) {
            case BaseResp.ErrCode.ERR_OK:
                onPaySuccess();
                showToast("支付成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                showToast("支付失败");
                break;
        }
    }
    private void payOrder(String ctype) {

        // Confirms the free certification for the logged-in uid; a prepared success is treated as
        // a completed payment.
        AccountManager.newInstance().certPay(AccountManager.newInstance().getLoginUid(), ctype, new CertPayCallback() {
            @Override
            public void onPreparePaySuccess(String data) {
                onPaySuccess();
            }

            @Override
            public void onPreparePayFailed(String msg) {
                showToast(msg);
            }
        });
    }

    //支付成功
    private void onPaySuccess() {
        // The event is posted before finishing, so subscribers react while this screen is still
        // closing.
        EventBus.getDefault().post(new FinishActivityEvent(108));
        gotoActivity(CertApplyStatActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where onDestroy runs before initEventAndData has created the
        // API.
        if(api!=null) {
            api.unregisterApp();
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_payment_order;
    }
}
