/*
 * Runs the order form for signing up to an event. It reads the event from the intent and the
 * logged-in user, fills the summary views, loads a saved address and asks the server for the price
 * and discount of the chosen price option. Submitting runs in order: an address confirmation popup
 * (only for events with is_post != 0 and no edited address), the checkEvent call, then signEvent.
 * The sign-up result opens a web form (type 9), the payment screen (when mOrderMoney > 0) or the
 * order-state screen. The fields priceId, mPrice, mOrderMoney, mAddressId and hasAddress carry the
 * selection between these steps, and results come back through onActivityResult.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.adapter.personal.PriceListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ICheckEventCallback;
import com.calnovio.android.logic.callback.ISignEventCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.EventAddressBean;
import com.calnovio.android.modle.OrderPriceBean;
import com.calnovio.android.modle.Price;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FillOrderActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Request code for the address edit result; onActivityResult then reads the ADDRESS_ID and
     * ORDER_ADDRESS extras plus "name" and "mobile".
     */
    public static final int REQUEST_CODE = 1001;
    public static final String ADDRESS_ID = "addressId";
    public static final String ORDER_ADDRESS = "orderAddress";
    /**
     * Request code for PaymentActivity, which sendOrder starts; its result goes to onPaySuccess.
     */
    public static final int REQUEST_CODE_PAYMENT = 2000;

    private UserInfo mUserInfo;
    private Event mEventInfo;
    //收件地址
    private String mAddressId;
    /**
     * A new PopupWindow is built around addresspopupWindowView on each showAddressDialog; the
     * popup buttons dismiss it and set this field back to null.
     */
    private PopupWindow addresspopupWindow;
    private View addresspopupWindowView;
    /**
     * Set to true only when an address edit returns RESULT_OK; an address loaded by
     * initAddressDate leaves it false, so the confirmation popup still appears.
     */
    private boolean hasAddress;
    private TextView mTvAddress;
    private Button mBtnSendOrder;

    /**
     * Package-private so FillOrderActivity_ViewBinding can assign it; it stays null until
     * ButterKnife.bind runs in initView.
     */
    TextView mTvNameAndPhone;
    NetworkImageView mIvEventPic;
    TextView mTvEventAddress;
    TextView mTvEventTitle;
    TextView mTvDate;
    TextView mTvEventPrice;
    TextView mTvOrderCount;
    TextView mTvOrderPrice;
    TextView mTvAddressInfo;
    MyListView recyclerview;
    LinearLayout mLlOrderPrice;
    TextView mTvPrice;
    TextView mTvPriceDis;

    LinearLayout mLlOrderToll;
    TextView mTvOrderFee;

    /**
     * Decides the route in sendOrder: a value above 0 opens payment. It starts at 0, a price click
     * sets it to the option's cost, and a successful price refresh replaces that with the server
     * price.
     */
    private double mOrderMoney;
    /**
     * Set after a type 9 sign-up so that returning to this screen finishes it through onResume.
     */
    private boolean mNeedOnResume = false;
    private List<Price> priceList = new ArrayList<>();//价格列表
    /**
     * An empty id means no option is selected, and submit is ignored; it is always set together
     * with mPrice.
     */
    private String priceId = "";
    private Price mPrice;


    @Override
    protected void initEventAndData() {
        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
        mUserInfo = AccountManager.newInstance().getLoginUser();
        // Without either the event or a logged-in user, the screen closes and no view is set up.
        if (mEventInfo != null && mUserInfo != null) {
            initView();
            initAddressView();
            // Starts the address request once the views exist; the response arrives later.
            initAddressDate();
        } else {
            finish();
        }
    }

    /**
     * 获取地址信息
     */

    private void initAddressDate() {
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().getAddressData(uid, new IBaseRequestCallback<EventAddressBean>() {
            @Override
            public void onRequestSuccess(EventAddressBean eventAddressBean) {
                // On error only a toast is shown, so mAddressId stays null and sendOrder sends
                // "0".
                mTvAddressInfo.setText(eventAddressBean.address);
                mAddressId = eventAddressBean.address_id;
            }

            @Override
            public void onRequestError(int i, String s) {
                showToast(s);
            }
        });


    }

    private void initView() {
        setupToolbar("填写订单", true);

        // Must run before any bound field is used; the lines that follow read several of them.
        ButterKnife.bind(this);
        mBtnSendOrder = findViewById(R.id.btn_send_order);
        mBtnSendOrder.setOnClickListener(this);
        // Name and mobile are joined by eight spaces, the same format onActivityResult uses after
        // an address edit.
        mTvNameAndPhone.setText(mUserInfo.getUname() + "        " + mUserInfo.getMobile());
        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getSpecificAddress());
        // getStime is taken as seconds in a decimal string and scaled to milliseconds, e.g.
        // "1700000000" becomes 1700000000000; a non-numeric value makes parseLong throw.
        mTvDate.setText(TimeUtils.getYearTime(Long.valueOf(Long.parseLong(mEventInfo.getStime())) * 1000));
        mTvEventPrice.setText(String.valueOf(mEventInfo.getCost_new()));
        mTvOrderPrice.setText(String.valueOf(mEventInfo.getCost()));
        // The ticket count shown is always 1.
        mTvOrderCount.setText(1 + "");
        //如果不需要填写收件地址
        if (mEventInfo.getIs_post() == 0) {
            mTvAddressInfo.setVisibility(View.GONE);
            findViewById(R.id.rl_fill_address).setVisibility(View.GONE);
        } else {
            mTvAddressInfo.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_fill_address).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_fill_address).setOnClickListener(this);
        }
        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mEventInfo.getCover()));

        if (null != mEventInfo.getPrice_data()) {
            priceList.addAll(mEventInfo.getPrice_data());
        }


        // Only the first option is marked checked, and only when its status is "1"; the null check
        // always passes because the list is created at declaration.
        if (null != priceList && priceList.size() > 0) {
            priceList.get(0).setIsChecked("1".equals(priceList.get(0).getStatus()) ? true : false);
        }
        final PriceListUserAdapter fatherListAdapter = new PriceListUserAdapter(this, priceList);
        recyclerview.setAdapter(fatherListAdapter);
        // The first option is selected whatever its status, so submit works without a click and
        // the price refresh starts at once.
        if (!priceList.isEmpty()) {
            mPrice = priceList.get(0);
            priceId = mPrice.getPrice_id();
            getPriceAndDis();
        }
        // A click replaces the selection and shows the option's cost until the server price
        // arrives.
        fatherListAdapter.setOnItemClickListener(new PriceListUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Price price) {
                priceId = price.getPrice_id();
                mOrderMoney = price.getCost();
                mPrice = price;
                getPriceAndDis();

            }
        });
    }

    private void getPriceAndDis() {
        EventManager.newInstance().refreshPrice(mPrice, new IBaseRequestCallback<OrderPriceBean>() {
            @Override
            public void onRequestSuccess(OrderPriceBean orderPriceBean) {

                // Always two decimals, e.g. 12.5 is formatted as "12.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");

                mLlOrderPrice.setVisibility(View.VISIBLE);
                // Exactly one of the toll row and the fee text is visible: the row for a nonzero
                // price, the fee text for a price of 0.
                mLlOrderToll.setVisibility(0 != orderPriceBean.price ? View.VISIBLE : View.GONE);
                mTvOrderFee.setVisibility(0 == orderPriceBean.price ? View.VISIBLE : View.GONE);

                mTvPrice.setText("￥ " + decimalFormat.format(orderPriceBean.price));
                mOrderMoney = orderPriceBean.price;
                // The discount shown is coupon plus discount, e.g. 5 and 3.5 give "已减￥ 8.50"; the
                // line is hidden when the sum is 0.
                double eventDis = orderPriceBean.coupon + orderPriceBean.discount;
                mTvPriceDis.setVisibility(0 == eventDis ? View.GONE : View.VISIBLE);
                mTvPriceDis.setText("已减￥ " + decimalFormat.format(eventDis));


            }

            @Override
            public void onRequestError(int i, String s) {
                showToast(s);
            }
        });
    }


    public void initAddressView() {
        // Inflated once here; the popup buttons send clicks to onClick, and each showAddressDialog
        // reuses this view.
        addresspopupWindowView = View.inflate(this, R.layout.popup_address_status, null);
        mTvAddress = addresspopupWindowView.findViewById(R.id.tv_address);
        TextView tvShumitSure = addresspopupWindowView.findViewById(R.id.tv_shumit_sure);
        TextView tv_sure = addresspopupWindowView.findViewById(R.id.tv_sure);
        TextView tv_false = addresspopupWindowView.findViewById(R.id.tv_false);
        tvShumitSure.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_false.setOnClickListener(this);
    }

    public void showAddressDialog() {
        // The text is taken from the address view when the popup opens, so it shows the latest
        // loaded or edited address.
        mTvAddress.setText("请确认您的收件地址：" + mTvAddressInfo.getText().toString());


        // A popup still showing is dismissed first, so only one window wraps the shared view.
        if (addresspopupWindow != null && addresspopupWindow.isShowing()) {
            addresspopupWindow.dismiss();
            addresspopupWindow = null;
        }
        addresspopupWindow = new PopupWindow(addresspopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        addresspopupWindow.setBackgroundDrawable(new BitmapDrawable());

        final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        addresspopupWindow.setBackgroundDrawable(cd);
        addresspopupWindow.showAtLocation(mTvAddress, Gravity.BOTTOM, 0, 0);
        addresspopupWindow.setFocusable(true);
        addresspopupWindow.update();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_fill_address:
                EditUserInfoActivity.startEditUserInfoAc(this, "", mTvAddressInfo.getText().toString(), mUserInfo.getUname(), mUserInfo.getMobile());
                break;
            case R.id.btn_send_order:
                // Submit does nothing while no price id is selected.
                if (!TextUtils.isEmpty(priceId)) {
                    // The confirmation popup is shown only for events that need posting and only
                    // while no address has been edited on this screen.
                    if (mEventInfo.getIs_post() != 0 && !hasAddress) {
                        showAddressDialog();
                    } else {
                        checkPeople();
                    }
                }
                break;
            // Both tv_shumit_sure and tv_false close the popup and continue to checkPeople; only
            // tv_sure opens address editing.
            case R.id.tv_shumit_sure:
                addresspopupWindow.dismiss();
                addresspopupWindow = null;
                checkPeople();
                break;
            case R.id.tv_sure:
                addresspopupWindow.dismiss();
                addresspopupWindow = null;
                EditUserInfoActivity.startEditUserInfoAc(this, "", mTvAddressInfo.getText().toString(), mUserInfo.getUname(), mUserInfo.getMobile());
                break;
            case R.id.tv_false:
                addresspopupWindow.dismiss();
                addresspopupWindow = null;
                checkPeople();
                break;
        }
    }

    private void checkPeople() {
        // Disabled to block repeated submits; only the failure callbacks here and in sendOrder
        // enable it again.
        mBtnSendOrder.setEnabled(false);
        EventManager.newInstance().checkEvent(mEventInfo.getEvent_id(), new ICheckEventCallback() {
            @Override
            public void checkEventSuccess(String message) {
                sendOrder();
            }

            @Override
            public void checkEventFailed(String message) {
                showToast(message);
                mBtnSendOrder.setEnabled(true);
            }

        });
    }

    private void sendOrder() {
        showProgressDialog();
        // An empty address id is sent as "0", and the ticket count comes from mPrice as a string;
        // mPrice is set whenever priceId is non-empty.
        EventManager.newInstance().signEvent(mUserInfo.getUid(), mEventInfo.getEvent_id(), TextUtils.isEmpty(mAddressId) ? "0" : mAddressId, ""
                , priceId, mPrice.getTicketNum() + "", new ISignEventCallback() {
                    @Override
                    public void signEventSuccess(String orderId) {
                        dismissProgressDialog();
                        // For type 9 a web page for the event opens, and mNeedOnResume makes the
                        // return to this screen finish it with type 100.
                        if (mEventInfo.getType() == 9) {
                            // 招聘帖填写报名表
                            String url = BaseAppRequest.URL_BASE_SERVER + "/html/jobs/index?event_id=" + mEventInfo.getEvent_id();
                            WebViewActivity.jumpActivity(FillOrderActivity.this, "", url);
                            showToast("报名成功");
                            StatService.onEvent(FillOrderActivity.this, "activity_applySucceed", "活动报名成功");
                            mNeedOnResume = true;
                        } else if (mOrderMoney > 0) {
                            Intent intent = new Intent(FillOrderActivity.this, PaymentActivity.class);
                            mEventInfo.setPrice_id(mPrice.getPrice_id());
                            intent.putExtra("event_info", mEventInfo);
                            mEventInfo.setOrder_id(orderId);
                            FillOrderActivity.this.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                        } else {
                            StatService.onEvent(FillOrderActivity.this, "activity_applySucceed", "活动报名成功");
                            showToast("报名成功");
                            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.PAY_MONEY_ACTIVITY));
                            Intent intent = new Intent(FillOrderActivity.this, OrderStateActivity.class);
                            intent.putExtra("event", mEventInfo);
                            intent.putExtra("type", 100);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void signEventFailed(String message, int code) {
                        // Code 3004 also builds a CretDialog; in every failure case the toast is
                        // shown and submit is enabled again.
                        if (code == NetConstant.Companion.getCODE_3004()) {
                            CretDialog.builder(FillOrderActivity.this).build();
                        }
                        dismissProgressDialog();
                        ToastUtil.showToast(message);
                        mBtnSendOrder.setEnabled(true);
                    }
                });

    }

    //地址编辑或支付结束返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE:
                    mAddressId = data.getStringExtra(ADDRESS_ID);
                    String address = data.getStringExtra(ORDER_ADDRESS);
                    String name = data.getStringExtra("name");
                    String mobile = data.getStringExtra("mobile");
                    mTvAddressInfo.setText(address);
                    mTvNameAndPhone.setText(name + "        " + mobile);
                    hasAddress = true;
                    break;


                case REQUEST_CODE_PAYMENT:
                    // The payment screen's "type" extra is passed on, or -1 when it is missing.
                    onPaySuccess(data.getIntExtra("type", -1));
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    //支付成功
    private void onPaySuccess(int type) {
        // Records the success statistic, returns RESULT_OK with "type" unless it is -1, and closes
        // the screen.
        StatService.onEvent(this, "activity_applySucceed", "活动报名成功");
        Intent intent = new Intent();
        if (type != -1) {
            intent.putExtra("type", type);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fill_order;
    }

    //招聘帖报名后返回时结束页面
    @Override
    protected void onResume() {
        super.onResume();
        // A true flag runs onPaySuccess with type 100, which finishes the screen, and is then
        // cleared.
        if (mNeedOnResume) {
            onPaySuccess(100);
            mNeedOnResume = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only the PAY_MONEY_ACTIVITY finish type closes this screen; other types are ignored.
        if (event.getFinishType() == FinishActivityEvent.PAY_MONEY_ACTIVITY) {
            finish();
        }
    }


}
