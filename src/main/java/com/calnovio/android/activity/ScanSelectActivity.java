/*
 * Offers two choices, and each opens a scanning screen and then closes this menu. rl_modify_event
 * opens ScanActivity without an event, so scans go to ScanResultActivity, and rl_sign_in_event
 * opens ScanEventActivity to pick an event.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ScanSelectActivity extends BaseAppActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_select);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("扫一扫");

        findViewById(R.id.rl_modify_event).setOnClickListener(this);
        findViewById(R.id.rl_sign_in_event).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_modify_event:
                startActivity(new Intent(ScanSelectActivity.this, ScanActivity.class));

                break;
            case R.id.rl_sign_in_event:
                startActivity(new Intent(ScanSelectActivity.this, ScanEventActivity.class));
                break;
        }

        // The menu finishes after a click on either row, so pressing back on the next screen does
        // not return here.
        finish();
    }
}
