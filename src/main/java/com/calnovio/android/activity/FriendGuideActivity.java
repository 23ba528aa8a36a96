/*
 * Shows the add-friend guide with a back-enabled toolbar; friendGuide opens AddressListActivityNew
 * and closes the guide so back does not return to it.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 加好友指引
 */
public class FriendGuideActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_guide);
        setupToolbar("", true);
    }

    public void friendGuide(View v) {
        gotoActivity(AddressListActivityNew.class);
        finish();
    }
}
