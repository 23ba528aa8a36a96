/*
 * Shows every pinned post of one category as a paged list with pull-to-refresh and load-more. The
 * category ID and title come from the Intent. A posted autoRefresh starts the first load. onfresh
 * and loadMore only set pageIndex and then call getDataList, whose callback decides whether rows
 * are replaced or appended and whether more pages remain.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.NewTalkAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

public class ToppedTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * A 1-based page number. A value of 1 means a full reload that replaces the list.
     */
    private int pageIndex;

    public static final String KEY_CATEGORY_ID = "key_category_id";

    public static final String KEY_CATEGORY_NAME = "key_category_name";

    private String mCategoryId;

    private RecyclerAdapterWithHF mAdapter;

    private List<NewTalkModel> mDataList;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    public ToppedTalkActivity() {
        pageIndex = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topped_talk);
        String title = getIntent().getStringExtra(KEY_CATEGORY_NAME);
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        setupToolbar(title, true);
        initView();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        NewTalkAdapter newTalkAdapter = new NewTalkAdapter(this, mDataList);
        mAdapter = new RecyclerAdapterWithHF(newTalkAdapter);

        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_system_notice_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // autoRefresh is posted so that it runs after the view is attached; it triggers onfresh,
        // which loads page 1.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    private void getDataList() {
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getToppedTalkAllList(userId, mCategoryId, pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                // Page 1 clears the old rows before appending and ends the refresh state; later
                // pages only end the load-more state.
                if (pageIndex == 1) {
                    mDataList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mDataList.addAll(newTalkModels);
                mAdapter.notifyDataSetChanged();
                // A page shorter than 20, the page size sent in the request, is treated as the
                // last page. With 13 rows, the footer shows that no more data exists and load-more
                // turns off; exactly 20 rows keep it on.
                if (newTalkModels.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                showToast(ToppedTalkActivity.this, errMsg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Undoes the increment made in loadMore, so the next attempt asks for the same
                    // page again.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // With an empty list the page number stays put, so a load-more before any data arrives
        // retries the current page instead of skipping one.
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

}
