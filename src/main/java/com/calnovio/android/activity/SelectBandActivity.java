/*
 * Lets the user choose between linking an existing account and registering a new one. The toolbar
 * title depends on the "KEY_BAND_TOKEYN_TYPE" extra: "weixin" gets one title and any other value
 * gets the other. The incoming extras bundle is forwarded to BandThirdActivity, while registration
 * opens RegisterStepOneActivity without extras.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class SelectBandActivity extends BaseAppActivity implements View.OnClickListener {
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectband);
        setupToolbar();
        mBundle = getIntent().getExtras();
        String type = mBundle.getString("KEY_BAND_TOKEYN_TYPE");
        if("weixin".equals(type)){
            setupToolbar("绑定微信", true);
        }else{
            setupToolbar("绑定微博", true);
        }
        this.findViewById(R.id.band_has_btn).setOnClickListener(this);
        this.findViewById(R.id.band_new_btn).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.band_has_btn:
                // The same extras, including the type, are passed on so the next screen knows
                // which account kind is being bound.
                gotoActivity(BandThirdActivity.class,mBundle);
                break;
            case R.id.band_new_btn:
                gotoActivity(RegisterStepOneActivity.class);
                break;
        }
    }
}
