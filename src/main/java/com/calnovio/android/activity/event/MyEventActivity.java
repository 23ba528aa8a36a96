/*
 * Sets up a my-events screen. It finds the ListView and SwipeRefreshLayout, registers this
 * activity as the refresh listener, and gives the toolbar a back icon and title.
 */
package com.calnovio.android.activity.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.modle.Event;

import java.util.List;

public class MyEventActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

  @Override
  protected int getLayout() {
    return R.layout.activity_my_event;
  }


  private ListView mEventListView;
  private SwipeRefreshLayout mRefreshLayout;
  private List<Event> mMyPublishEventList;
  private BaseAppAdapter<Event> mAdapter;

  @Override
  protected void initEventAndData() {

    mEventListView = (ListView) findViewById(R.id.lv_event_list);
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    // Registering this activity routes pull-to-refresh gestures to onRefresh below.
    mRefreshLayout.setOnRefreshListener(this);

    setupToolbar();
    mToolbar.setNavigationIcon(R.drawable.ic_back);
    mTitleTextView.setText("我的活动");

  }

  @Override
  public void onRefresh() {

  }
}
