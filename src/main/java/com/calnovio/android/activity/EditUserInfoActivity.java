/*
 * Collects a delivery contact for the logged-in user: name, phone, street address and a region
 * picked on a separate city screen. It then submits them through EventManager. onCreate prefills
 * name and phone from the login user and registers this activity as both click listener and text
 * watcher. Every text edit and every returned city selection re-evaluates whether the send button
 * is enabled. A successful submit hands the new address id and the combined region-plus-street
 * text back to the caller with RESULT_OK and closes the screen; a failure only shows the returned
 * message.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUserAddressCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.UserInfo;

public class EditUserInfoActivity extends BaseAppActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.et_user_name)
    EditText mEtUserName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.tv_location)
    TextView mTvLocation;

    @Bind(R.id.btn_send_address)
    TextView mBtnSendAddress;

    /**
     * Login user captured in onCreate; its uid is sent with the address.
     */
    private UserInfo mUserInfo;
    /**
     * Region label built in onActivityResult as province-city-district; it is shown in mTvLocation
     * and also prefixed to the street text in the result.
     */
    private String mCityName;
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);

        // onCreate reads name and phone from this object straight away, so the screen expects a
        // logged-in user.
        mUserInfo = AccountManager.newInstance().getLoginUser();

        mEtUserName.setText(mUserInfo.getUname());
        mEtPhone.setText(mUserInfo.getMobile());

        mTvLocation.setOnClickListener(this);
        mBtnSendAddress.setOnClickListener(this);

        // All three inputs share this activity as watcher, so any edit reruns checkButtonEnable
        // through afterTextChanged.
        mEtUserName.addTextChangedListener(this);
        mEtPhone.addTextChangedListener(this);
        mEtAddress.addTextChangedListener(this);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("添加新地址");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
                break;
            case R.id.btn_send_address:
                // Values are read from the fields as they stand at click time.
                sendOrderAddress(mUserInfo.getUid(), mEtUserName.getText().toString(), mEtPhone.getText().toString(), mEtAddress
                        .getText().toString());
                break;
        }
    }

    private void sendOrderAddress(String uId, String userName, String phoneNumber, String address) {
        // The argument order differs from this method's own: address is passed before phone.
        EventManager.newInstance().callUserAddress(uId, userName, address, phoneNumber,
                new IUserAddressCallback() {
                    @Override
                    public void callUserAddressSuccess(String addressId) {
                        Toast.makeText(EditUserInfoActivity.this, "地址添加成功!", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent();
                        intent.putExtra("addressId", addressId);
                        // No separator is added between region and street. For example, region
                        // Guangdong-Shenzhen-Nanshan and street Road 1 give
                        // Guangdong-Shenzhen-NanshanRoad 1.
                        intent.putExtra("orderAddress", mCityName + mEtAddress.getText().toString());
                        setResult(RESULT_OK, intent);

                        finish();
                    }

                    @Override
                    public void callUserAddressFailed(String msg) {
                        Toast.makeText(EditUserInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the city request that carries SELECT_CITY is handled;
        // cancellations and other requests leave the label unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_CITY && data != null && data.hasExtra("SELECT_CITY")) {
            City mCity = (City) data.getSerializableExtra("SELECT_CITY");
            City mPro = (City) data.getSerializableExtra("SELECT_PRO");
            City mDis = (City) data.getSerializableExtra("SELECT_DISTRICT");
            // Without a district the label keeps a trailing dash, giving P-C- instead of P-C-D.
            if (mDis != null)
                mCityName = mPro.getRegion_name() + "-" + mCity.getRegion_name() + "-" + mDis.getRegion_name();
            else mCityName = mPro.getRegion_name() + "-" + mCity.getRegion_name() + "-";
            mTvLocation.setText(mCityName);
            // A new label can complete the four required values, so the button state is rechecked
            // here as well as on text edits.
            mBtnSendAddress.setEnabled(checkButtonEnable());
        }
    }

    /**
     * True only when the view's current text is non-empty; whitespace alone counts as content,
     * since TextUtils.isEmpty checks length only.
     */
    private boolean canSendAddress(TextView editText) {
        return !TextUtils.isEmpty(editText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtnSendAddress.setEnabled(checkButtonEnable());
    }

    /**
     * Enabled only when phone, name, street and region label all hold text; the first empty one
     * short-circuits the rest.
     */
    private boolean checkButtonEnable() {
        return canSendAddress(mEtPhone)
                && canSendAddress(mEtUserName)
                && canSendAddress(mEtAddress)
                && canSendAddress(mTvLocation);
    }
}
