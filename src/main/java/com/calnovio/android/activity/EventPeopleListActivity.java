/*
 * Lists the users who joined an event, twenty per page, with pull-to-refresh and load-more driven
 * by SwipeRefreshHelper. pageIndex is the shared cursor: onfresh resets it to 1 and loadMore
 * advances it. getDataList requests that page, and its callback either replaces the list (page 1)
 * or appends to it, then turns further loading on or off. The belong flag from the intent is only
 * passed on to the row adapter.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.EventPeopleListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

/*
* 参加活动的人列表
*/

public class EventPeopleListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener {
    public static final String KEY_BELONG = "belong";
    public static final String KEY_EVENT_ID = "event_id";
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;
    private List<UserInfo> mDataList;
    /**
     * 1-based page number of the latest request; the callbacks read it to tell a refresh from a
     * load-more.
     */
    private int pageIndex = 1;
    private boolean mIsBelong;
    private String mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreuser);
        setupToolbar("活动参与者", true);
        mEventId = getIntent().getStringExtra(KEY_EVENT_ID);
        mIsBelong = getIntent().getBooleanExtra(KEY_BELONG, false);
        initData();
        initView();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        EventPeopleListUserAdapter userAdapter = new EventPeopleListUserAdapter(this, mDataList, mIsBelong);
        mAdapter = new RecyclerAdapterWithHF(userAdapter);
        // The first page loads with a progress dialog; later refreshes and load-mores rely on the
        // swipe widget's own indicators.
        getDataList(true);
    }

    private void initView() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        findViewById(R.id.more_user_subtitle).setVisibility(View.GONE);
        findViewById(R.id.rl_input_edittext).setVisibility(View.GONE);
        findViewById(R.id.rl_add_follow).setVisibility(View.GONE);
    }

    private void getDataList(final boolean showProgress) {
        if (showProgress) {
            showProgressDialog();
        }
        EventManager.newInstance().callEventUserList(mEventId, pageIndex, 20, new IEventUserListCallback() {
            @Override
            public void callEventUserListSuccess(List<UserInfo> userList, int userConst) {
                dismissProgressDialog();
                if (userList != null && userList.size() > 0) {
                    // Page 1 replaces the list, so a refresh never duplicates rows.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(userList);
                    mAdapter.notifyDataSetChanged();
                    // A short page ends paging: 45 users come back as 20, 20 and 5, and the 5-row
                    // page turns load-more off.
                    if(userList.size() < 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else {
                    // An empty page also ends paging; on page 1 the existing rows are left in
                    // place rather than cleared.
                    if (pageIndex == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(false);
                    }
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
            }

            @Override
            public void callEventUserListError(String msg) {
                dismissProgressDialog();
                showToast(EventPeopleListActivity.this, msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Steps the cursor back so the next load-more asks for the same page again.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList(false);
    }

    @Override
    public void loadMore() {
        // With nothing loaded yet, load-more asks for page 1 again instead of skipping ahead.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getDataList(false);
    }

}
