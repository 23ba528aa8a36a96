/*
 * Shows events for the logged-in user in a ListView with swipe-to-refresh. onCreate finds the
 * views and requests the list at once. getEventList fetches page 1 with up to 100 events through
 * EventManager. Its callback creates the adapter on the first non-empty reply and refreshes it on
 * later ones. onRefresh repeats the same request.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.holder.MyPublishEventListHolder;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.MyPublishEventListCallBack;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;

import java.util.List;

public class MyEventActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;
    private BaseAppAdapter<Event> mAdapter;
    private List<Event> mMyPublishEventList;
    private ListView mEventListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);
        mEventListView = (ListView) findViewById(R.id.lv_event_list);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setOnRefreshListener(this);

        getEventList();

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("我的活动");
    }

    private void getEventList() {
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // Page 1 with a size of 100 on every call, so nothing past the first 100 events is ever
        // requested.
        EventManager.newInstance().getMyEventList(userInfo.getUid(), 1, 100, new MyPublishEventListCallBack() {
            @Override
            public void onGetPublishEventListSuccess(List<Event> eventList) {
                mRefreshLayout.setRefreshing(false);

                // An empty or null reply leaves the list already shown; only the spinner is
                // stopped.
                if (eventList != null && eventList.size() > 0) {
                    // On the first reply, mMyPublishEventList becomes the same list object handed
                    // to the adapter below, so later replies refill that object in place before
                    // notifyDataSetChanged.
                    if (mMyPublishEventList != null) {
                        mMyPublishEventList.clear();
                        mMyPublishEventList.addAll(eventList);
                    } else {
                        mMyPublishEventList = eventList;
                    }

                    if (mAdapter == null) {
                        mAdapter = new BaseAppAdapter<Event>(MyEventActivity.this, eventList) {
                            @Override
                            protected BaseHolder<Event> getItemHolder(int position, ViewGroup parent) {
                                return new MyPublishEventListHolder(mActivity);
                            }
                        };
                        mEventListView.setAdapter(mAdapter);

                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onGetPublishEventListFailed(String errMsg) {
                // Failure only stops the refresh spinner; the current list is left as it is and
                // the message is not shown.
                mRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onRefresh() {
        getEventList();
    }
}
