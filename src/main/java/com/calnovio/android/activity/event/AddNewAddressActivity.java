/*
 * The confirm tap passes the login uid, name, address content, phone and an empty string to
 * EventManager.callUserAddress, in that order, so the content goes before the phone. The text is
 * read at tap time. On failure the server message is shown as a toast and the form stays open for
 * editing.
 */
package com.calnovio.android.activity.event;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUserAddressCallback;

/**
 * New-address form; its fields are filled by AddNewAddressActivity_ViewBinding and the toolbar
 * back icon closes the screen. psw_sure saves the address and closes the form with RESULT_OK.
 */
public class AddNewAddressActivity extends BaseAppActivity{

    AppCompatEditText addressName;
    AppCompatEditText addressPhone;
    AppCompatEditText addressContent;
    ImageView pswSure;

    @Override
    protected int getLayout() {
        return R.layout.activity_newaddress;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("添加新的地址");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each tap sends a new request; nothing here blocks repeated taps while one is pending.
        pswSure.setOnClickListener(v -> EventManager.newInstance().callUserAddress(AccountManager.newInstance().getLoginUid(),
                addressName.getText().toString(), addressContent.getText().toString(),
                addressPhone.getText().toString(), "", new IUserAddressCallback() {
                    @Override
                    public void callUserAddressSuccess(String addressId) {
                        showToast("地址添加成功!");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void callUserAddressFailed(String errorMsg) {
                        showToast(errorMsg);
                    }
                }));
    }
}
