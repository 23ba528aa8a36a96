/*
 * Order form for one event passed in as a serialized extra. It fills in the event and user
 * details, lets the user add a mailing address through EditUserInfoActivity and apply a coupon
 * code from a full-screen popup, then submits. Submission is a chain: a local address check, a
 * server checkEvent call, a repeat address check, then signEvent. On success it branches by event
 * type and price to a web page, to PaymentActivity, or to an immediate result. An accepted coupon
 * sets mOrderMoney and couponId, which the submit path reads later. The successful paths end in
 * onPaySuccess, which returns RESULT_OK and finishes.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ICheckEventCallback;
import com.calnovio.android.logic.callback.ISignEventCallback;
import com.calnovio.android.logic.callback.IUseCouponCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

public class FillOrderActivity extends BaseAppActivity implements View.OnClickListener {

    @Bind(R.id.tv_name)
    TextView mTvNameAndPhone;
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
    @Bind(R.id.tv_order_count)
    TextView mTvOrderCount;
    @Bind(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @Bind(R.id.tv_info_fill_address)
    TextView mTvAddressInfo;
    @Bind(R.id.rl_order_coupon)
    RelativeLayout rlOrderCoupon;

    /**
     * The popup's content is built once in initCouponView and reused. The PopupWindow itself is
     * recreated on each showCouponListDialog and set to null each time it is dismissed.
     */
    private LinearLayout allLayout;
    private PopupWindow couponPopupWindow;
    private EditText popuEditText;
    private View couponPopupWindowView;

    private UserInfo mUserInfo;
    private Event mEventInfo;
    private String couponId;//优惠码Id
    private String mAddressId;
    /**
     * Holds the coupon-adjusted price. -1 means no coupon has been accepted, so checkPeople falls
     * back to the event's listed cost; a coupon price of 0 still counts as accepted.
     */
    private float mOrderMoney = -1;
    /**
     * Set after a type 9 signup opens the web page. The next onResume, when the user comes back,
     * ends this screen with a result.
     */
    private boolean mNeedOnResume = false;

    public static final int REQUEST_CODE = 1000;
    public static final int REQUEST_CODE_PAYMENT = 2000;

    public static final String ADDRESS_ID = "addressId";
    public static final String ORDER_ADDRESS = "orderAddress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventInfo = (Event) getIntent().getSerializableExtra("event_info");
        mUserInfo = AccountManager.newInstance().getLoginUser();

        // initView needs both the event and a logged-in user. Without them the activity closes
        // before any layout is set.
        if (mEventInfo == null || mUserInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_fill_order);
        initView();
        initCouponView();
    }

    private void initView() {
        setupToolbar("填写订单", true);
        ButterKnife.bind(this);

        findViewById(R.id.btn_send_order).setOnClickListener(this);

        mTvNameAndPhone.setText(mUserInfo.getUname() + "        " + mUserInfo.getMobile());
        mTvEventTitle.setText(mEventInfo.getTitle());
        mTvEventAddress.setText(mEventInfo.getAddress());
        // getStime is parsed as seconds and multiplied by 1000 for milliseconds, so "1500000000"
        // becomes 1500000000000. A non-numeric value throws NumberFormatException here.
        mTvDate.setText(TimeUtils.getTime(Long.parseLong(mEventInfo.getStime()) * 1000));
        mTvEventPrice.setText(String.valueOf(mEventInfo.getCost()));
        mTvOrderPrice.setText(String.valueOf(mEventInfo.getCost()));
        mTvOrderCount.setText("1");

        // When getIs_post is 0 the address line is hidden and rl_fill_address gets no listener.
        // checkOrderAddress only demands an address when the value is 1.
        if (mEventInfo.getIs_post() == 0) {
            mTvAddressInfo.setVisibility(View.GONE);
        } else {
            mTvAddressInfo.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_fill_address).setOnClickListener(this);
        }

        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mEventInfo.getCover()));
        rlOrderCoupon.setOnClickListener(this);
    }

    public void initCouponView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it is shown in a PopupWindow rather than attached to
        // the activity's views. All of its clicks go to this activity's onClick.
        couponPopupWindowView = inflater.inflate(R.layout.layout_popup_coupon_dialog, null);

        allLayout = (LinearLayout) couponPopupWindowView.findViewById(R.id.layout_coupon_popup);
        allLayout.setOnClickListener(this);

        couponPopupWindowView.findViewById(R.id.popup_btn_close).setOnClickListener(this);
        popuEditText = (EditText) couponPopupWindowView.findViewById(R.id.et_order_coupon);
        couponPopupWindowView.findViewById(R.id.btn_order_coupon).setOnClickListener(this);
    }

    public void showCouponListDialog() {
        // Closes any popup still showing before a fresh one is built around the same content view,
        // since a view can have only one parent.
        if (couponPopupWindow != null && couponPopupWindow.isShowing()) {
            couponPopupWindow.dismiss();
            couponPopupWindow = null;
        }
        couponPopupWindow = new PopupWindow(couponPopupWindowView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, true);

        couponPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        couponPopupWindow.setBackgroundDrawable(dw);
        couponPopupWindow.showAtLocation(allLayout, Gravity.BOTTOM, 0, 0);
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        couponPopupWindow.setFocusable(true);
        // 刷新状态
        couponPopupWindow.update();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fill_address://点击添加地址
                Intent intent = new Intent(this, EditUserInfoActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_order_coupon://点击优惠码
                showCouponListDialog();
                break;
            case R.id.btn_send_order:
                checkPeople();
                break;
            case R.id.popup_btn_close:
                // The close button and the popup's outer layout both dismiss it. These views only
                // receive clicks while the popup is showing, so the field is set here.
                couponPopupWindow.dismiss();
                couponPopupWindow = null;
                break;
            case R.id.layout_coupon_popup:
                couponPopupWindow.dismiss();
                couponPopupWindow = null;
                break;
            case R.id.btn_order_coupon:
                useCoupon();
                break;
            default:
                break;
        }
    }

    /**
     * Runs twice, before the server check and again in its callback, so an address that is still
     * missing when the check returns still blocks the order.
     */
    private boolean checkOrderAddress() {
        //判断是否需要收件地址
        if (mEventInfo.getIs_post() == 1) {
            if (TextUtils.isEmpty(mAddressId)) {
                showToast(this, "请填写邮寄地址");
                return false;
            }
        }
        return true;
    }

    private void checkPeople() {
        if (checkOrderAddress()) {
            EventManager.newInstance().checkEvent(mEventInfo.getEvent_id(), new ICheckEventCallback() {
                @Override
                public void checkEventSuccess(String msg) {
                    if (checkOrderAddress()) {
                        // Uses the coupon price if one was accepted, otherwise the listed cost.
                        // For example, a cost of 50 with a coupon price of 30 sends 30, while
                        // mOrderMoney at -1 sends 50.
                        float money = mOrderMoney >= 0 ? mOrderMoney : mEventInfo.getCost();
                        sendOrder(money, couponId);
                    }
                }

                @Override
                public void checkEventFailed(String msg) {
                    showToast(FillOrderActivity.this, msg);
                }
            });
        }
    }

    private void sendOrder(final float cost, String orderCoupon) {
        EventManager.newInstance().signEvent(mUserInfo.getUid(), mEventInfo.getEvent_id(),
                TextUtils.isEmpty(mAddressId) ? "0" : mAddressId, orderCoupon, new ISignEventCallback() {
            @Override
            public void signEventSuccess(String orderNum) {
                // Type 9 events skip payment and open a web page for the event. The screen ends on
                // the next onResume instead of here.
                if (mEventInfo.getType() == 9) {
                    String url = BaseAppRequest.URL_BASE_SERVER + "/html/jobs/index?event_id=" + mEventInfo.getEvent_id();
                    WebViewActivity.jumpActivity(FillOrderActivity.this, "", url);
                    showToast(FillOrderActivity.this, "报名成功");
                    mNeedOnResume = true;
                } else {
                    // A positive price goes to PaymentActivity and zero ends the flow at once. A
                    // negative price does neither and leaves the screen open.
                    if (cost > 0) {
                        Intent paymentIntent = new Intent(FillOrderActivity.this, PaymentActivity.class);
                        paymentIntent.putExtra("event_info", mEventInfo);
                        mEventInfo.setOrder_id(orderNum);
                        startActivityForResult(paymentIntent, REQUEST_CODE_PAYMENT);

                    } else if (cost == 0) {
                        showToast(FillOrderActivity.this, "报名成功");
                        onPaySuccess(100);
                    }
                }
            }

            @Override
            public void signEventFailed(String msg) {
                Toast.makeText(FillOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void useCoupon() {
        // The code is read from the popup's text box when the request is made and again on
        // success, so couponId holds whatever the box contains when the reply arrives.
        EventManager.newInstance().useCoupon(mUserInfo.getUid(), mEventInfo.getEvent_id(), popuEditText.getText().toString(), new IUseCouponCallback() {
            @Override
            public void useCouponSuccess(float price) {
                mTvOrderPrice.setText(String.valueOf(price));
                mOrderMoney = price;
                couponId = popuEditText.getText().toString();
                if (couponPopupWindow != null) {
                    couponPopupWindow.dismiss();
                }
                // Set to null on both outcomes, so the next tap on the coupon row builds a new
                // popup.
                couponPopupWindow = null;
                showToast(FillOrderActivity.this, "优惠码验证成功");
            }

            @Override
            public void useCouponFailed(String msg) {
                showToast(FillOrderActivity.this, msg);
                if (couponPopupWindow != null) {
                    couponPopupWindow.dismiss();
                }
                couponPopupWindow = null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. If address picking or payment is cancelled, the state stays
        // unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //取出传递过来的地址ID
                    mAddressId = data.getStringExtra(ADDRESS_ID);
                    //取出传递过来的地址内容
                    String orderAddress = data.getStringExtra(ORDER_ADDRESS);
                    mTvAddressInfo.setText(orderAddress);
                    //设置图片
                    Drawable drawable = this.getResources().getDrawable(R.drawable.event_address_icon);
                    if (drawable != null) {
                        // setCompoundDrawables draws nothing without bounds, so the icon is first
                        // sized to its own minimum dimensions.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvAddressInfo.setCompoundDrawables(drawable, null, null, null);
                    }
                    break;
                case REQUEST_CODE_PAYMENT: {
                    // A missing type extra gives -1, which onPaySuccess treats as no type to
                    // forward.
                    onPaySuccess(data.getIntExtra("type", -1));
                    break;
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns RESULT_OK to the caller, adds type only when it is not -1, and closes the screen.
     */
    private void onPaySuccess(int type) {
        Intent result = new Intent();
        if (type != -1) {
            result.putExtra("type", type);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared after use so the result path runs only once for each type 9 signup.
        if (mNeedOnResume) {
            onPaySuccess(100);
            mNeedOnResume = false;
        }
    }
}
