/*
 * Shows a paged, pull-to-refresh list of talks for one category whose id and name arrive as intent
 * extras. `initEventAndData` reads the extras and sets the toolbar, then `initView` wraps
 * `NewTalkAdapter` over the shared `mDataList` and schedules an automatic refresh. Refresh and
 * load-more both adjust `pageIndex` and call `getDataList`, which asks for 20 items of that page.
 * Its callback replaces the list on page 1 and appends on later pages, turning load-more off when
 * a page comes back short. An event with finish type 144 reloads from page 1.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.NewTalkAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToppedTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;
    private List<NewTalkModel> mDataList;
    /**
     * 1-based page number, shared between the refresh and load-more handlers and the async
     * callback, which reads it when the response arrives rather than when the request was sent.
     */
    private int pageIndex = 1;

    private String mCategoryId;

    @Override
    protected void initEventAndData() {
        String categoryName = getIntent().getStringExtra(KEY_CATEGORY_NAME);
        // Passed unchanged to every list request, so a missing extra sends a null category id.
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        setupToolbar(categoryName, true);
        initView();
    }


    private void initView() {
        // The adapter keeps this same list instance, which is cleared and refilled in place and
        // never reassigned, so `notifyDataSetChanged` sees each update.
        mDataList = new ArrayList<>();
        NewTalkAdapter systemNoticeAdapter = new NewTalkAdapter(ToppedTalkActivity.this, mDataList);
        mAdapter = new RecyclerAdapterWithHF(systemNoticeAdapter);

        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_system_notice_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Posting defers the first refresh until the current setup pass has returned, after the
        // adapter, layout manager and listeners are all attached.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    private void getDataList() {
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getToppedTalkAllList(uid, mCategoryId, pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> object) {
                // Page 1 replaces the list and closes the refresh spinner; any later page closes
                // the load-more footer instead.
                if (pageIndex == 1) {
                    mDataList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mDataList.addAll(object);
                mAdapter.notifyDataSetChanged();
                // A full page of 20 keeps load-more on; for example, 13 items means the end was
                // reached. If the last page holds exactly 20, one more request returns 0 and ends
                // it here.
                if (object.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Undoes the increment made in `loadMore`, so the next load-more retries the
                    // same page: 1 becomes 2, fails and drops back to 1, and the next attempt asks
                    // for 2 again.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_topped_talk;
    }


    @Override
    public void loadMore() {
        // With an empty list the current page is requested again instead of skipping ahead.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getDataList();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        // Only finish type 144 matters here; any other event is ignored.
        if (event.getFinishType() == 144) {
            onfresh();
        }
    }

}
