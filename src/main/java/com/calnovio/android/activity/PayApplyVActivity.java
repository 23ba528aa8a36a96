/*
 * Shows the payment order for a blue-V or yellow-V certification and runs the payment the user
 * picks. The Intent extras, read in initView, decide which price block is shown and what amount is
 * displayed. Clicks on a channel row or its checkbox set the shared payType field, and the pay
 * button opens a confirmation dialog. Confirming sends a free order through
 * AccountManager.certPay, or a paid one through EventManager.payEvent and then PayUtil; WeChat
 * results come back later as an EventBus event. Each success path ends in onPaySuccess, which
 * posts a FinishActivityEvent, opens CertApplyStatActivity and finishes this screen.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.WeChatPayResultEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CertPayCallback;
import com.calnovio.android.logic.callback.PayEventCallback;
import com.calnovio.android.util.PayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证支付订单
 */

public class PayApplyVActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Dialog type id that the pay button passes to showSimpleDialog.
     */
    public static final int TYPE_TIP_PAYMENT = 100;


    @Bind(R.id.pay_money)
    TextView payMoney;//金额

    @Bind(R.id.pay_layout_public)
    RelativeLayout payLayoutPublic;//后台赠送渠道布局
    @Bind(R.id.pay_check_public)
    CheckBox payCheckPublic;//后台赠送渠道选择框

    @Bind(R.id.pay_layout_zhifubao)
    RelativeLayout payLayoutZhifubao;//支付宝渠道布局
    @Bind(R.id.pay_check_zhifubao)
    CheckBox payCheckZhifubao;//支付宝渠道选择框

    @Bind(R.id.pay_layout_weixin)
    RelativeLayout payLayoutWeixin;//微信渠道布局
    @Bind(R.id.pay_check_weixin)
    CheckBox payCheckWeixin;//微信渠道

    @Bind(R.id.pay_btn)
    Button payBtn;//支付按钮
    @Bind(R.id.ll_blue_pay)
    LinearLayout llBluePay;//蓝v认证布局
    @Bind(R.id.ll_yellow_pay)
    LinearLayout llYellowPay;//黄v认证布局
    @Bind(R.id.pay_cert_price)
    TextView payCertPrice;//蓝v认证金额
    @Bind(R.id.pay_yellow_price)
    TextView payYellowPrice;//黄v认证金额

    /**
     * Holds "ali", "wx" or "free" and starts as "ali", so a user who never clicks a channel pays
     * through "ali". It is read when the dialog is confirmed, to choose between payOrder and
     * payApplyVOrder. It is read again in the prepare callback, to choose which PayUtil call to
     * make.
     */
    private String payType = "ali";

    /**
     * Used as the payment subject and inside the body in payApplyVOrder; initView overwrites it to
     * match payVType.
     */
    private String title = "蓝V认证";

    /**
     * Set only to "1", for the free channel, just before payOrder is called.
     */
    private String ctype;

    /**
     * Created along with the activity object and handed to PayUtil.weChatPay; onDestroy
     * unregisters it.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);

    //认证办理支付类型
    private String payVType;
    //订单Id
    private String orderId;
    //支付金额
    private String payVMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        // Binding has to come before initView, which uses the bound view fields straight away.
        ButterKnife.bind(this);
        // Registers this activity so that onGetWeChatPayResultEvent can receive the WeChat
        // outcome, which no callback delivers.
        EventBus.getDefault().register(this);
        setupToolbar();
        mTitleTextView.setText("支付订单");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back just closes the screen and leaves the order unpaid.
                finish();
            }
        });
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Hides the WeChat channel row; click handlers are still attached to it below.
        payLayoutWeixin.setVisibility(View.GONE);
        //取出页面之间传送的值
        Bundle bundle = getIntent().getExtras();
        // The extras keys are "payType", "orderId" and "money", and all are read as strings.
        if (bundle != null) {
            //认证办理的类型
            payVType = bundle.getString("payType");
            //订单id
            orderId = bundle.getString("orderId");
            //认证办理的价格
            payVMoney = bundle.getString("money");
        }
        //根据传递过来的类型来判断是蓝V认证还是黄V认证
        if (payVType.equals("blue")) {
            // For "blue", the blue block and the free channel row are shown. Any other payVType
            // gets the yellow block without the free row, so only blue can be taken for free.
            llBluePay.setVisibility(View.VISIBLE);
            llYellowPay.setVisibility(View.GONE);

            payLayoutPublic.setVisibility(View.VISIBLE);
            title = "蓝V认证";
            // The amount is shown as passed, without parsing; for example, money "300" appears as
            // "¥300".
            payCertPrice.setText(String.format(Locale.getDefault(), "¥%s", payVMoney));
        } else {
            llBluePay.setVisibility(View.GONE);
            llYellowPay.setVisibility(View.VISIBLE);

            payLayoutPublic.setVisibility(View.GONE);
            title = "黄V认证";
            payYellowPrice.setText(String.format(Locale.getDefault(), "¥%s", payVMoney));
        }
        // payMoney shows the plain amount with no currency sign, and onClick rewrites it whenever
        // the channel changes.
        payMoney.setText(payVMoney);
        // Each channel responds on both its row and its checkbox, and onClick treats the two ids
        // the same.
        payLayoutPublic.setOnClickListener(this);
        payCheckPublic.setOnClickListener(this);
        payLayoutZhifubao.setOnClickListener(this);
        payCheckZhifubao.setOnClickListener(this);
        payLayoutWeixin.setOnClickListener(this);
        payCheckWeixin.setOnClickListener(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        switch (vID) {
            case R.id.pay_layout_public:
            case R.id.pay_check_public:
                // The checkboxes are set by hand so that exactly one is checked after any channel
                // click.
                payCheckPublic.setChecked(true);
                payCheckZhifubao.setChecked(false);
                payCheckWeixin.setChecked(false);
                // The free channel shows 0.00 but leaves payVMoney as it was, so picking the "ali"
                // row again brings back the passed amount.
                payMoney.setText("0.00");
                // payCertPrice is the blue price field, and it fits here because the free row is
                // visible only for blue.
                payCertPrice.setText(String.format(Locale.getDefault(), "¥%s", "0.00"));
                payType = "free";
                break;
            case R.id.pay_layout_zhifubao:
            case R.id.pay_check_zhifubao:
                payCheckPublic.setChecked(false);
                payCheckZhifubao.setChecked(true);
                payCheckWeixin.setChecked(false);
                payMoney.setText(payVMoney);
                payCertPrice.setText(String.format(Locale.getDefault(), "¥%s", payVMoney));
                payType = "ali";
                break;
            case R.id.pay_layout_weixin:
            case R.id.pay_check_weixin:
                payCheckPublic.setChecked(false);
                payCheckZhifubao.setChecked(false);
                payCheckWeixin.setChecked(true);
                payMoney.setText(payVMoney);
                payType = "wx";
                break;
            case R.id.pay_btn://支付按钮
                // Payment starts only after the user confirms this dialog.
                showSimpleDialog("付款后不支持退款,是否确定付款?", TYPE_TIP_PAYMENT);
                break;
        }
    }


    /**
     * 显示付款确认对话框
     *
     * @param title title
     * @param type  对话框类型
     */
    private void showSimpleDialog(String title, final int type) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(title);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The free channel goes to the account service with ctype "1" and skips payment
                // tokens; "ali" and "wx" both go to payApplyVOrder.
                if (payType.equals("free")) {
                    ctype = "1";
                    payOrder(ctype);
                } else {
                    //认证支付
                    payApplyVOrder();
                }
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Pressing back or tapping outside closes the dialog without paying.
        alertDialog.setCancelable(true);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * 认证订单支付
     */
    private void payApplyVOrder() {
        // The order number is the passed order id with "JV" in front; for example, orderId "1024"
        // gives "JV1024".
        String orderNo = "JV" + orderId;
        String amount = payVMoney;
        // A null or empty amount stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(amount)) {
            showToast(this, "生成订单金额失败，请稍后再试");
        } else {
            String subject = title;
            // For a blue order, the body becomes "达人系统支付:Android蓝V认证".
            String body = "达人系统支付:Android" + title;
            EventManager.newInstance().payEvent(payType, "Jiav", orderNo, amount, subject, body, new PayEventCallback() {
                @Override
                public void onPreparePaySuccess(String payToken) {
                    // For "ali", the token goes to PayUtil.aliPay, whose callback reports the
                    // result. For "wx", no callback is passed, so the result is learned only
                    // through onGetWeChatPayResultEvent.
                    if (payType.equals("ali")) {
                        PayUtil.aliPay(PayApplyVActivity.this, payToken, new PayUtil.PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                PayApplyVActivity.this.onPaySuccess();
                            }

                            @Override
                            public void onPayError() {
                                showMainToast("支付失败");
                            }
                        });
                    } else if (payType.equals("wx")) {
                        PayUtil.weChatPay(api, payToken);
                    }
                }

                @Override
                public void onPreparePaySuccessFailed(String msg) {
                    // Failure messages go through showMainToast so they display on whatever thread
                    // the callback arrives.
                    showMainToast(msg);
                }
            });
        }
    }

    /**
     * Wraps showToast in runOnUiThread so any thread can call it; on the main thread it runs at
     * once.
     */
    private void showMainToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(PayApplyVActivity.this, msg);
            }
        });
    }

    /**
     * Delivered on the main thread, so it can call showToast and onPaySuccess directly. Code 0
     * counts as success, -1 and -2 both show a failure toast, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWeChatPayResultEvent(WeChatPayResultEvent event) {
        switch (event.getResultCode()) {
            case 0:
                onPaySuccess();
                showToast(this, "支付成功");
                break;
            case -1:
            case -2:
                showToast(this, "支付失败");
                break;
        }
    }


    /**
     * 支付订单
     *
     * @param ctype 类型
     */
    private void payOrder(final String ctype) {
        // Sends the logged-in user's id together with ctype; no amount or order id goes with it.
        AccountManager.newInstance().certPay(AccountManager.newInstance().getLoginUid(), ctype, new CertPayCallback() {
            @Override
            public void onPreparePaySuccess(String msg) {
                onPaySuccess();
            }

            @Override
            public void onPreparePayFailed(String msg) {
                showToast(PayApplyVActivity.this, msg);
            }
        });
    }

    private void onPaySuccess() {
        // This is where all three channels end on success, and finishing afterwards keeps the paid
        // order off the back stack.
        EventBus.getDefault().post(new FinishActivityEvent(108));
        gotoActivity(CertApplyStatActivity.class);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (api != null) {
            api.unregisterApp();
        }

        // Runs last, nulling the view fields that were bound in onCreate.
        ButterKnife.unbind(this);
    }
}
