/*
 * Event check-in screen that, in the code here, only finds the list view and the swipe-refresh
 * layout and sets up a toolbar with a back icon and its title.
 */
package com.calnovio.android.activity.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.modle.Event;

import java.util.List;

public class ScanEventActivity extends BaseAppActivity {

    private SwipeRefreshLayout mRefreshLayout;
    private ListView mEventListView;
    private int pageIndex = 1;
    private BaseAppAdapter<Event> mAdapter;
    private List<Event> mMyPublishEventList;

    @Override
    protected void initEventAndData() {
        // Views are looked up by id after the layout from getLayout has been set.
        mEventListView = (ListView) findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("活动签到");

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_event;
    }
}
