/*
 * Shows paged search results for a keyword within one group, with pull-to-refresh and load-more
 * driven by SwipeRefreshHelper. The team id and keyword come from the intent built by
 * startGroupContent. onfresh and loadMore set pageIndex and call getToppedTalkDataList, whose
 * callback fills the shared mGroupBeanList, refreshes the adapter and stops the matching
 * indicator. A page of exactly 20 items keeps load-more enabled, and any other size ends paging.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupContentSearchAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索小组话题内容
 */
public class GroupContentSearchActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Intent keys shared by startGroupContent and initToolbar.
     */
    public static String FlAG_GROUP_TEAM_ID = "flag_group_team_id";
    public static String FlAG_KEY_WORD = "flag_flag_key_word";

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mRefreshLayout;
    private GroupContentSearchAdapter mAdapter;
    /**
     * The single list shared by the adapter and the request callback; page 1 clears it and later
     * pages append to it.
     */
    private List<FreshContentListBean> mGroupBeanList;

    /**
     * A 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    private String mGroupTeamId;
    private String mKeyWord;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    protected void initEventAndData() {
        // initView must run before setSpanSize, which reads mRecyclerView and mGroupBeanList, both
        // created there.
        initToolbar();
        initView();
        setSpanSize();
    }

    /**
     * Puts the team id and keyword under the flag keys and starts this screen from the given
     * context.
     */
    public static void startGroupContent(Context context, String groupTeamId, String mKeyWord) {
        Intent intent = new Intent(context, GroupContentSearchActivity.class);
        intent.putExtra(FlAG_GROUP_TEAM_ID, groupTeamId);
        intent.putExtra(FlAG_KEY_WORD, mKeyWord);
        context.startActivity(intent);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        mGroupTeamId = getIntent().getStringExtra(FlAG_GROUP_TEAM_ID);
        mKeyWord = getIntent().getStringExtra(FlAG_KEY_WORD);
        setupToolbar("话题结果", true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> GroupContentSearchActivity.this.finish());
    }

    /**
     * 初始化View
     */
    private void initView() {
        mGroupBeanList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        //该类封装了对RecyclerView常用的刷新、加载等相应操作
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.autoRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_newest;
    }

    /**
     * 设置布局管理器
     */
    private void setSpanSize() {
        // On the first call the adapter is created over the shared list and wrapped in
        // RecyclerAdapterWithHF before it is set. Later calls only notify the existing adapter.
        if (this.mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new GroupContentSearchAdapter(this);
            mAdapter.setData(mGroupBeanList);
            RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
            mRecyclerView.setAdapter(recyclerAdapterWithHF);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索小组内容
     */
    private void getToppedTalkDataList() {
        GroupManager.newInstance().getContentSearch(mKeyWord, pageIndex, mGroupTeamId, new IBaseRequestCallback<List<FreshContentListBean>>() {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> beanList) {
                // An empty or null page leaves the results already shown; it only ends the running
                // refresh or load-more.
                if (beanList != null && beanList.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, while a later page is appended after the load-more
                    // indicator is closed.
                    if (pageIndex == 1) {
                        mGroupBeanList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupBeanList.addAll(beanList);
                    mAdapter.setData(mGroupBeanList);
                    mAdapter.notifyDataSetChanged();
                    // 20 is treated as a full page. For example, 20 items keep load-more on, while
                    // 7 items mark no more data and switch it off.
                    if (beanList.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(false);
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                showToast(msg);
                // Stops whichever indicator matches the current page; a failed later page steps pageIndex back.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    /**
     * 下拉刷新接口
     */
    @Override
    public void onfresh() {
        // Going back to page 1 makes the callback clear the list before adding the new results.
        pageIndex = 1;
        getToppedTalkDataList();
    }

    /**
     * 上拉加载接口
     */
    @Override
    public void loadMore() {
        // pageIndex advances only when some results are already shown, so with an empty list the
        // same page is requested again. For example, after page 2 failed and was stepped back to
        // 1, this sends page 2 again.
        if (!this.mGroupBeanList.isEmpty()) {
            this.pageIndex += 1;
        }
        getToppedTalkDataList();
    }
}
