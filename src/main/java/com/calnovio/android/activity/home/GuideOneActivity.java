/*
 * Shows a single guide screen that stops JPush push if it is running. A tap on layout_view opens
 * LoginAndRegisterActivity.
 */
package com.calnovio.android.activity.home;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class GuideOneActivity extends BaseAppActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_guide_one;
    }

    @Override
    protected void initEventAndData() {
        //先暂停极光推送
        if (!JPushInterface.isPushStopped(this)) {
            JPushInterface.stopPush(this);
        }


        findViewById(R.id.layout_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(LoginAndRegisterActivity.class);
                // Finishing here keeps Back from returning to this guide after login.
                finish();
            }
        });
    }
}
