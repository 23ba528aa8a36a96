/*
 * Activity shell that only supplies the event list layout and does no setup in initEventAndData.
 */
package com.calnovio.android.activity.event;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 活动列表
 */
public class EventListActivity extends BaseAppActivity {

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_list;
    }
}
