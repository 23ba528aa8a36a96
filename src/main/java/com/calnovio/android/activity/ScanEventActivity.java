/*
 * Lists the events of the logged-in user for the scanner flow and reloads them on pull-to-refresh.
 * getEventList asks EventManager for the user's events with page 1 and count 100. Its callback
 * stops the refresh spinner and, for a non-empty list, either creates the adapter on the first
 * load or refills the stored list and notifies the adapter. Each row is drawn by a
 * MyPublishEventListHolder.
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

public class ScanEventActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ListView mEventListView;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * The first load keeps the received list object itself, and later loads clear and refill that
     * same object before calling notifyDataSetChanged.
     */
    private List<Event> mMyPublishEventList;
    private BaseAppAdapter<Event> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_event);
        mEventListView = (ListView) findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setOnRefreshListener(this);

        getEventList();

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("活动扫描");
    }

    private void getEventList() {
        UserInfo user = AccountManager.newInstance().getLoginUser();
        EventManager.newInstance().getMyEventList(
                user.getUid(),
                1,
                100,
                new MyPublishEventListCallBack() {
                    @Override
                    public void onGetPublishEventListSuccess(List<Event> eventList) {
                        mRefreshLayout.setRefreshing(false);
                        // A null or empty answer leaves the rows already shown unchanged.
                        if (null != eventList && eventList.size() > 0) {
                            if (mMyPublishEventList != null) {
                                mMyPublishEventList.clear();
                                mMyPublishEventList.addAll(eventList);
                            } else {
                                mMyPublishEventList = eventList;
                            }
                            // The adapter is built only once, with the same list object that
                            // mMyPublishEventList now holds.
                            if (null == mAdapter) {
                                mAdapter = new BaseAppAdapter<Event>(ScanEventActivity.this, eventList) {
                                    @Override
                                    protected BaseHolder<Event> getItemHolder(int position, ViewGroup parent) {
                                        return new MyPublishEventListHolder(mActivity, true);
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
                        // A failure only ends the refresh spinner; the error message is not shown.
                        mRefreshLayout.setRefreshing(false);

                    }
                }
        );
    }

    @Override
    public void onRefresh() {
        getEventList();
    }
}
