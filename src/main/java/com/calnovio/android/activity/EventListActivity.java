/*
 * Shows the full event list by inflating a layout that embeds the event fragment, then finds that
 * fragment by id and calls its setCityGone.
 */
package com.calnovio.android.activity;

import android.os.Bundle;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.fragment.EventFragment;

/**
 * 所有活动列表
 *
 */
public class EventListActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        EventFragment mEventFragment = (EventFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_event);
        mEventFragment.setCityGone();
    }

}
