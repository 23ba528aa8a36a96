/*
 * Shows the logged-in user's collected projects in a paged list with pull-to-refresh and
 * load-more. SwipeRefreshHelper calls onfresh and loadMore, which set curpage and request that
 * page from ProjectInfoManager.getProjectCollect with this activity as the callback. The callbacks
 * fill projectInfoList, which the adapter shares, and reset the helper's refresh and load-more
 * state. The callbacks use curpage to tell a refresh from a load-more, so it must match the
 * request in flight.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.ProjectCollectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IProjectInfoManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectListCallback;
import com.calnovio.android.modle.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectCollectActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IProjectListCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private ProjectCollectAdapter adapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private List<ProjectInfo> projectInfoList = new ArrayList<>();
    private IProjectInfoManager projectInfoManager;
    private int curpage = 1;
    private String uid = "1";

    @Override
    protected int getLayout() {
        return R.layout.activity_project_collect;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("收藏项目");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ProjectCollectAdapter(this, projectInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        projectInfoManager = ProjectInfoManager.newInstance();
        // Starts the first load through the helper, which leads to onfresh for page 1.
        mSwipeRefreshHelper.autoRefresh();
    }

    @Override
    public void onfresh() {
        curpage = 1;
        projectInfoManager.getProjectCollect(AccountManager.newInstance().getLoginUid(), curpage, this);
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request; the failure callback lowers it again.
        curpage++;
        projectInfoManager.getProjectCollect(AccountManager.newInstance().getLoginUid(), curpage, this);
    }

    @Override
    public void onProjectListCallSuccess(List<ProjectInfo> data) {
        // A page-1 result replaces the list instead of being appended.
        if (curpage == 1) {
            projectInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        if (data != null) {
            projectInfoList.addAll(data);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            mSwipeRefreshHelper.loadMoreComplete(true);
            // A full page is taken to be 20 items, and any other count ends paging. For example,
            // page 1 with 20 items keeps load-more on, then page 2 with 7 items is appended and
            // marked as having no more data.
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        } else {
            // A null result stops paging; on page 1 the list has already been cleared, but the
            // adapter is not notified.
            mSwipeRefreshHelper.refreshComplete();
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onProjectListCallFailed(String errMsg, int code) {
        mSwipeRefreshHelper.refreshComplete();
        // For a failed load-more, curpage is rolled back so the next load-more asks for the same
        // page again. For example, if page 3 fails, curpage returns to 2 and the retry requests 3.
        if (curpage != 1) {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }else {
            mSwipeRefreshHelper.refreshComplete();
        }
    }
}
