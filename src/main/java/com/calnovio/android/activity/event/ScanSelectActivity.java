/*
 * Scan-menu screen with a toolbar and two option rows, "modify event" and "sign in to event";
 * tapping either row just closes it.
 */
package com.calnovio.android.activity.event;

import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 扫描选择Activity
 */
public class ScanSelectActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_select;
    }

    @Override
    protected void initEventAndData() {

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("扫一扫");

        findViewById(R.id.rl_modify_event).setOnClickListener(this);
        findViewById(R.id.rl_sign_in_event).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both rows share this handler, and it finishes without a result whichever row was tapped.
        finish();
    }

}
