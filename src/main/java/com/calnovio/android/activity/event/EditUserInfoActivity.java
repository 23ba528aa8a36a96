/*
 * Collects a recipient name, phone number, region and street address, submits them through
 * EventManager.callUserAddress, and returns the new address id and address text to the calling
 * activity. Callers open it with startEditUserInfoAc; initEventAndData prefills the form from the
 * intent extras, falling back to the logged-in user's name and mobile. The region comes back from
 * SelectEventCityActivity through onActivityResult. mCityName holds the region string used by
 * initialization, region selection and submission. The send button is enabled only while all four
 * fields are non-empty, and this is rechecked after every text change and after a region is
 * picked.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUserAddressCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.UserInfo;

public class EditUserInfoActivity extends BaseAppActivity implements
        View.OnClickListener, TextWatcher {

    /**
     * Extra keys shared by startEditUserInfoAc and initEventAndData, so both must use the same
     * constants.
     */
    private static final String INTENT_ORDER_ID = "intent_address_id";
    private static final String INTENT_ADDRESS = "intent_address";
    private static final String INTENT_UNAME = "intent_uname";
    private static final String INTENT_MOBILE = "intent_mobile";

    /**
     * Request code the caller receives in its own onActivityResult when this form finishes with
     * RESULT_OK.
     */
    private static final int REQUEST_ADDRESS = 1001;
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    EditText mEtUserName;
    EditText mEtPhone;
    EditText mEtAddress;
    TextView mTvLocation;
    TextView mBtnSendAddress;

    private String mOrderId;   //订单ID
    private String mCityName;
    /**
     * The logged-in user; it supplies the default name and mobile and the uid sent with the
     * address.
     */
    private UserInfo mUserInfo;

    /**
     * Opens the form for a result under REQUEST_ADDRESS. The orderId argument is stored under
     * INTENT_ORDER_ID and read back into mOrderId.
     */
    public static void startEditUserInfoAc(Activity activity, String orderId,
                                           String address, String uname, String mobile) {
        Intent intent = new Intent(activity, EditUserInfoActivity.class);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_ADDRESS, address);
        intent.putExtra(INTENT_UNAME, uname);
        intent.putExtra(INTENT_MOBILE, mobile);
        activity.startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void initEventAndData() {

        mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        String address = getIntent().getStringExtra(INTENT_ADDRESS);
        String uname = getIntent().getStringExtra(INTENT_UNAME);
        String mobile = getIntent().getStringExtra(INTENT_MOBILE);

        mUserInfo = AccountManager.newInstance().getLoginUser();

        // A non-empty extra wins over the account value, so a caller can prefill a different
        // recipient.
        mEtUserName.setText(TextUtils.isEmpty(uname) ? mUserInfo.getUname() : uname);
        mEtPhone.setText(TextUtils.isEmpty(mobile) ? mUserInfo.getMobile() : mobile);

        mTvLocation.setOnClickListener(this);
        mBtnSendAddress.setOnClickListener(this);

        mEtUserName.addTextChangedListener(this);
        mEtPhone.addTextChangedListener(this);
        mEtAddress.addTextChangedListener(this);

        // The text watchers are already attached, so setting mEtAddress here fires
        // afterTextChanged and recomputes the send button. The stored address is split on "-":
        // "A-B-C" gives region "A-B" and street "C", while "A-B" or "A-B-C-D" goes into the street
        // field whole.
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split("-");
            if (split.length == 3) {
                mCityName = split[0] + "-" + split[1];
                mTvLocation.setText(mCityName);
                mEtAddress.setText(split[2]);
            } else {
                mEtAddress.setText(address);
            }
        }
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("编辑地址");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
                break;
            case R.id.btn_send_address:
                // Disabling the button blocks a second submission while the request is pending; it
                // is re-enabled only on failure, because success finishes the activity.
                mBtnSendAddress.setEnabled(false);
                // The region and street are joined with no separator, so region "A-B" and street
                // "C" are sent as "A-BC".
                sendOrderAddress(mUserInfo.getUid(), mEtUserName.getText().toString(),
                        mEtPhone.getText().toString(),
                        mCityName + mEtAddress.getText().toString());
                break;
        }
    }

    /**
     * 发送地址
     */
    private void sendOrderAddress(String uid, final String name,
                                  final String mobile, final String address) {
        showProgressDialog();
        // A missing order id is sent as an empty string rather than null.
        String orderId = TextUtils.isEmpty(mOrderId) ? "" : mOrderId;
        EventManager.newInstance().callUserAddress(uid, name, address, mobile, orderId,
                new IUserAddressCallback() {
                    @Override
                    public void callUserAddressSuccess(String address_id) {
                        dismissProgressDialog();
                        showToast("地址添加成功!");
                        addressSuccess(address_id, name, mobile);
                    }

                    @Override
                    public void callUserAddressFailed(String failedMessage) {
                        dismissProgressDialog();
                        mBtnSendAddress.setEnabled(true);
                        showToast(failedMessage);
                    }
                });

    }

    private void addressSuccess(String address_id, String name, String mobile) {

        Intent intent = new Intent();
        intent.putExtra("addressId", address_id);
        // The returned address text is read from the displayed location rather than mCityName, so
        // it matches what the user saw on screen.
        intent.putExtra("orderAddress",
                mTvLocation.getText().toString() + mEtAddress.getText().toString());
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections leave the current region unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CITY:
                    if (data != null && data.hasExtra("SELECT_CITY")) {
                        City city = (City) data.getSerializableExtra("SELECT_CITY");
                        City pro = (City) data.getSerializableExtra("SELECT_PRO");
                        City district = (City) data.getSerializableExtra("SELECT_DISTRICT");
                        // The district is optional: with one the region reads "P-C-D", without one
                        // "P-C".
                        if (district != null) {
                            mCityName =
                                    pro.getRegion_name()
                                            + "-"
                                            + city.getRegion_name()
                                            + "-"
                                            + district.getRegion_name();
                        } else {
                            mCityName = pro.getRegion_name() + "-" + city.getRegion_name();
                        }
                        mTvLocation.setText(mCityName);
                        // mTvLocation has no text watcher, so the button state has to be
                        // recomputed by hand after the region changes.
                        mBtnSendAddress.setEnabled(checkButtonEnable());
                    }
                    break;
            }
        }
    }

    /**
     * True when the view's text is non-empty; whitespace-only text counts as filled.
     */
    private boolean canSendAddress(TextView view) {
        return !TextUtils.isEmpty(view.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All three edit texts share this watcher, so any edit re-evaluates the whole form.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mBtnSendAddress.setEnabled(checkButtonEnable());
    }

    /**
     * The location check makes choosing a region a requirement for sending, even when the street
     * and contact fields are filled.
     */
    private boolean checkButtonEnable() {
        return canSendAddress(mEtPhone)
                && canSendAddress(mEtUserName)
                && canSendAddress(mEtAddress)
                && canSendAddress(mTvLocation);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_user_info;
    }
}
