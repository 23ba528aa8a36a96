/*
 * Guide screen with an untitled toolbar whose friendGuide handler opens AddressListActivityNew and
 * finishes, so going back does not return here.
 */
package com.calnovio.android.activity.personal;

import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class FriendGuideActivity extends BaseAppActivity {

    @Override
    protected void initEventAndData() {
        setupToolbar("", true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_guide;
    }

    public void friendGuide(View view) {
        gotoActivity(AddressListActivityNew.class);
        finish();
    }
}
