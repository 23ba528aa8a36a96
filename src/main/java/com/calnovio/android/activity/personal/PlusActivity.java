/*
 * Shows the V-application screen with two buttons, wired by the generated binding, that log an
 * analytics event and then open the blue or the yellow application screen. The screen closes
 * itself when an APPLY_V_ACTIVITY FinishActivityEvent is posted, which is delivered on the main
 * thread.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.util.UMengEventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusActivity extends BaseAppActivity {
    /**
     * Assigned by PlusActivity_ViewBinding and set back to null by its unbind.
     */
    Button applyBlueV;
    Button applyYellowV;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_plus_v;

    }

    /**
     * Runs on a tap of apply_blue_v; the analytics event is logged before navigating.
     */
    public void clickBlueV() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.apply_BlueVip);
        gotoActivity(BlueVApplyActivity.class);
    }

    /**
     * Runs on a tap of apply_yellow_v; it logs the yellow event and then opens
     * YellowVApplyActivity.
     */
    public void clickYelloV() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.apply_YellowVip);
        gotoActivity(YellowVApplyActivity.class);
    }

    /**
     * 收到 APPLY_V_ACTIVITY 事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Other FinishActivityEvent types leave this screen open.
        if (event.getFinishType() == FinishActivityEvent.APPLY_V_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
