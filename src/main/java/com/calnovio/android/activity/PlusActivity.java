/*
 * Screen offering two verification applications; each button logs an analytics event and then
 * opens its own apply screen. onCreate binds the views, makes the back arrow finish the screen and
 * registers with the default EventBus. onDestroy unbinds and unregisters, so registration and
 * unregistration must stay paired or the bus keeps a reference to a destroyed activity.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.util.UMengEventUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusActivity extends BaseAppActivity {
    @Bind(R.id.apply_blue_v)
    Button applyBlueV;
    @Bind(R.id.apply_yellow_v)
    Button applyYellowV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_v);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }



    @OnClick(R.id.apply_blue_v)
    public void clickBlueV() {
        // Logged before navigating, giving one event for each tap that passes the binder's
        // debounce.
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.apply_BlueVip);
        gotoActivity(BlueVApplyActivity.class);
    }

    @OnClick(R.id.apply_yellow_v)
    public void clickYelloV() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.apply_YellowVip);
        gotoActivity(YellowVApplyActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent finishActivityEvent) {
        // Only finish type 108 closes this screen; every other type posted on the bus is ignored
        // here, and delivery happens on the main thread so finish runs there.
        if (finishActivityEvent.getFinishType() == 108) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
