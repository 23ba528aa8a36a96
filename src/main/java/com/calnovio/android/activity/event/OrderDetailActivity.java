/*
 * Displays one order of an event and its follow-up actions. initView reads the Event extra and
 * fills the summary, the QR image and the button visibility. Then, except in withdraw mode,
 * initData fetches an OrderDetailBean, and setData renders its address and price parts. doClick
 * routes taps to address editing, event detail, sharing, cancellation, payment or withdrawal.
 * Cancelling runs preparePay and then cancelOrder; cancellation, a paid order or a withdrawal each
 * post a FinishActivityEvent and finish this screen.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.WithdrawCashActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CancelOrderCallback;
import com.calnovio.android.logic.callback.PreparePayCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.OrderDetailBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.EventShareDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseAppActivity {

    /**
     * EVENT_INFO is also the key under which this screen forwards the Event to the payment and
     * withdraw screens.
     */
    public static final String EVENT_INFO = "event_info";
    public static final String FLAG_QR_URL = "flag_qr_url";
    public static final String FLAG_WITHDRAW_CASH = "flag_withdraw_cash";
    /**
     * REQUEST_CODE is used when launching payment, and REQUEST_ADDRESS is matched when an address
     * result returns; withdrawal uses the literal 512.
     */
    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_ADDRESS = 1001;

    /**
     * This is the withdraw-mode starter: with withdraw_cash true, the order fetch is skipped and
     * the withdraw button is the only action button shown.
     */
    public static void startOrderDetailAc(Context context, Event event,
                                          boolean withdraw_cash) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EVENT_INFO, event);
        intent.putExtra(FLAG_WITHDRAW_CASH, withdraw_cash);
        context.startActivity(intent);
    }

    /**
     * This starter also carries a QR image URL; FLAG_WITHDRAW_CASH is absent, so it reads as
     * false.
     */
    public static void startOrderDetailAc(Activity activity, Event data,
                                          String qrUrl) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(EVENT_INFO, data);
        intent.putExtra(FLAG_QR_URL, qrUrl);
        activity.startActivity(intent);
    }
    NetworkImageView mIvQrPic;
    RelativeLayout mRlOrderAddress;
    RelativeLayout mRlAddressEdit;
    TextView mTxtUserAddress;
    TextView mTxtUserName;
    TextView mTxtUserMobile;
    NetworkImageView mIvEventPic;
    TextView mTvEventTitle;
    TextView mTvEventAddress;
    TextView mTxtPriceName;
    TextView mTxtPriceIntro;
    TextView mTvDate;
    /**
     * Every later step reads this field, so initView must run before initData and doClick.
     */
    private Event mEventInfo;
    /**
     * Filled by the order fetch and edited in place by the address result; setData returns early
     * while it is null.
     */
    private OrderDetailBean mOrderBean;
    private boolean showWithdrawCash;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }


    /**
     * The call order matters: initData reads showWithdrawCash and mEventInfo, which initView sets.
     */
    @Override
    protected void initEventAndData() {
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("订单详情");
    }

    private void initView() {
        // 活动信息
        mEventInfo = (Event) getIntent().getSerializableExtra(EVENT_INFO);
        showWithdrawCash = getIntent().getBooleanExtra(FLAG_WITHDRAW_CASH, false);
        findViewById(R.id.btn_withdraw_cash).setVisibility(showWithdrawCash ?
                View.VISIBLE : View.GONE);

        // If the order is unpaid and not in withdraw mode, the cancel/pay row shows. If it is paid
        // and not in withdraw mode, share shows. Withdraw mode hides both.
        findViewById(R.id.ll_cancel_pay).setVisibility(!mEventInfo.isPaymentState() &&
                !showWithdrawCash ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_share_event).setVisibility(mEventInfo
                .isPaymentState() && !showWithdrawCash ? View
                .VISIBLE : View.GONE);

        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getSpecificAddress());
        if (!TextUtils.isEmpty(mEventInfo.getStime())) {
            // Start time is stored as epoch seconds in a string, so it is scaled to milliseconds
            // for TimeUtils: "60" becomes 60000.
            mTvDate.setText(TimeUtils.getTime(Long.valueOf(mEventInfo.getStime()) * 1000L));
        }

        // 图片
        String eventCover = mEventInfo.getCover();
        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(eventCover));
        //有的情况没有二维码, 不需要显示
        String url = getIntent().getStringExtra(FLAG_QR_URL);
        // The QR view is made visible only when a URL was passed; otherwise it keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(url)) {
            mIvQrPic.setVisibility(View.VISIBLE);
            mIvQrPic.setImageWithUrl(PictureUtil.getAvatarUrl(url));
        }
    }


    private void initData() {
        // Withdraw mode skips the fetch, so mOrderBean stays null and the address and price
        // sections are never filled.
        if (showWithdrawCash) {
            return;
        }
        // The order is looked up by both order id and event id, and on success the bean is stored
        // before setData reads it.
        EventManager.newInstance().getOrderDetail(mEventInfo.getOrder_id(),
                mEventInfo.getEvent_id(), new IBaseRequestCallback<OrderDetailBean>() {
                    @Override
                    public void onRequestSuccess(OrderDetailBean data) {
                        mOrderBean = data;
                        setData();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        showToast(message);
                    }
                });
    }


    private void setData() {
        if (mOrderBean == null) {
            return;
        }
        // The address section has three states, driven by is_post and address_data: not needed,
        // nothing entered yet, or an existing address.
        OrderDetailBean.AddressData addressData = mOrderBean.address_data;
        // 订单地址
        if (mEventInfo.getIs_post() == 0) {
            //不需要收获地址隐藏地址栏和地址编辑框
            mRlAddressEdit.setVisibility(View.GONE);
            mRlOrderAddress.setVisibility(View.GONE);
        } else {
            // When is_post is nonzero and no address exists, the add-address row shows and the
            // edit block hides; the else branch swaps them and fills name, mobile and address.
            if (addressData == null) {
                //第一次进来添加地址, 显示添加地址按钮, 隐藏地址信息
                mRlOrderAddress.setVisibility(View.VISIBLE);
                mRlAddressEdit.setVisibility(View.GONE);
            } else {
                //第二次进来编辑地址, 显示编辑地址, 隐藏添加地址
                mRlOrderAddress.setVisibility(View.GONE);
                mRlAddressEdit.setVisibility(View.VISIBLE);
                mTxtUserName.setText(addressData.name);
                mTxtUserMobile.setText(addressData.mobile);
                mTxtUserAddress.setText(addressData.address);
                findViewById(R.id.ll_order_address).setVisibility(View.VISIBLE);
            }
        }


        // 价格数数据
        OrderDetailBean.PriceData priceData = mOrderBean.price_data;
        if (priceData != null) {
            // Builds HTML with name, price and ticket count, the count in colour. For example,
            // name "A", cost 10 and num 2 give "A  | ￥10" followed by a coloured "共2张".
            mTxtPriceName.setText(Html.fromHtml(priceData.name + "  | ￥" + priceData
                    .cost + "        <font color='#fdd270'>共" + mOrderBean.num
                    + "张</font>"));

            mTxtPriceIntro.setText(priceData.intro);

            findViewById(R.id.ll_order_price).setVisibility(View.VISIBLE);
            // An empty intro line is hidden, so an order without a price description takes no
            // space.
            mTxtPriceIntro.setVisibility(!TextUtils.isEmpty(priceData.intro) ? View
                    .VISIBLE : View.GONE);
        }

        // This divider is shown after every successful fetch, even when the price block is absent.
        findViewById(R.id.rl_view_line).setVisibility(View.VISIBLE);
    }


    public void doClick(View view) {
        switch (view.getId()) {
            // Opens address editing with the fetched order id and the currently shown address,
            // name and mobile as starting values.
            case R.id.rl_order_address:
                //会存在从新填对货品地址信息的操作
                EditUserInfoActivity.startEditUserInfoAc(this,mOrderBean.order_id, mTxtUserAddress.getText().toString(), mTxtUserName.getText().toString(), mTxtUserMobile.getText().toString());
                break;

            case R.id.rl_event_detail:
                // 活动详情
                EventDetailActivity.startActivity(this, mEventInfo.getEvent_id());
                break;

            case R.id.btn_share_event:
                // 分享活动
                getLiteAppQrCode();
                break;

            case R.id.btn_cancel_order:
                // 取消订单
                showSimpleDialog();
                break;

            case R.id.btn_to_pay:
                // 跳转到付款
                Intent intent = new Intent(this, PaymentActivity.class);
                // Event type "2" is passed to the payment screen, and a RESULT_OK under
                // REQUEST_CODE later finishes this screen.
                intent.putExtra(EVENT_INFO, mEventInfo);
                intent.putExtra("EVENT_TYPE", "2");
                startActivityForResult(intent, REQUEST_CODE);
                break;

            // Checks run in order: withdraw_status 1 means a pending request and 2 means already
            // withdrawn. Otherwise canWithDraw must accept the event end time, and only then does
            // WithdrawCashActivity open.
            case R.id.btn_withdraw_cash:
                // 提现
                if (mEventInfo.getWithdraw_status() == 1) {
                    showToast("您的提现申请已提交,请耐心等候!");
                    return;
                }
                if (mEventInfo.getWithdraw_status() == 2) {
                    showToast("该活动您已提现!");
                    return;
                }

                if (!ViewIdUtils.canWithDraw(mEventInfo.getEtime())) {
                    showToast("活动结束后24小时才可提现");
                    return;
                }
                Intent withdrawCash = new Intent(this, WithdrawCashActivity.class);
                withdrawCash.putExtra(EVENT_INFO, mEventInfo);
                // Request code 512 is handled together with REQUEST_CODE in onActivityResult.
                startActivityForResult(withdrawCash, 512);
                break;
            default:
                break;
        }
    }

    /**
     * 分享活动
     */
    private void getLiteAppQrCode() {

        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        // On success the returned QR path is stored on the Event before the share dialog receives
        // it.
        EventManager.newInstance().getLiteAppQrCode(mEventInfo.getEvent_id(), new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                //存储带参的二维码
                mEventInfo.setLiteAppQrCodePath(data);
                //显示可以分享的弹窗
                EventShareDialog.INSTANCE.showShareDialog(OrderDetailActivity.this, mEventInfo);
            }

            @Override
            public void onRequestError(int code, String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }


    /**
     * 显示弹窗
     */
    private void showSimpleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage("是否确定取消订单");
        // Confirming starts the two-step cancellation; the negative button or tapping outside only
        // dismisses.
        builder.setPositiveButton("确定", (dlg, which) -> {
            dlg.dismiss();
            //做网络请求
            checkPay();
        });

        builder.setNegativeButton("取消", (dlg, which) -> dlg.dismiss());

        builder.setCancelable(true);
        builder.create().show();
    }


    /**
     * 检查支付成功的回调
     */
    private void checkPay() {
        // First step: preparePay with the user id and order id. The order id it reports back is
        // what cancelOrder receives.
        EventManager.newInstance().preparePay(mEventInfo.getUid(), mEventInfo.getOrder_id(), new PreparePayCallback() {
            @Override
            public void onPreparePaySuccess(String orderId) {
                cancelOrder(orderId);
            }

            @Override
            public void onPreparePaySuccessFailed(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 取消订单的回调
     */
    private void cancelOrder(String orderId) {
        EventManager.newInstance().cancelOrder(mEventInfo.getUid(), orderId, new CancelOrderCallback() {
            @Override
            public void onCancelOrderSuccess(String orderId) {
                showToast("取消订单成功");
                // The CANCLE_ORDER event is delivered to EventBus subscribers before this screen
                // closes.
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.CANCLE_ORDER));
                finish();
            }

            @Override
            public void onCancelOrderFailed(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Payment (REQUEST_CODE) and withdrawal (512) results both close the screen and
                // post the same CANCLE_ORDER event.
                case 512:
                case REQUEST_CODE:
                    finish();
                    EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.CANCLE_ORDER));
                    break;

                case REQUEST_ADDRESS:
                    String addressId = data.getStringExtra("addressId");
                    String orderAddress = data.getStringExtra("orderAddress");
                    String name = data.getStringExtra("name");
                    String mobile = data.getStringExtra("mobile");
                    // Address data is created if the order had none, so the following setData
                    // takes the edit-address branch when is_post is nonzero.
                    if (mOrderBean.address_data == null) {
                        mOrderBean.address_data = new OrderDetailBean.AddressData();
                    }
                    mOrderBean.address_data.address = orderAddress;
                    mOrderBean.address_data.name = name;
                    mOrderBean.address_data.mobile = mobile;
                    mOrderBean.address_data.address_id = addressId;
                    setData();
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
