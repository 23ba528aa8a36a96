/*
 * Shows the logged-in user's projects as a paged list with pull-to-refresh and load-more.
 * SwipeRefreshHelper calls onfresh and loadMore, which ask the project manager for a page and
 * route the answer to onProjectListCallSuccess or onProjectListCallFailed. Those callbacks use
 * curpage to tell a first page from a later one: a first page replaces the list and ends the
 * refresh, a later page is appended. refreshGen lets a refresh invalidate load-more answers still
 * in flight. onRestart repeats the first-page request whenever the activity returns to the
 * foreground.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.ProjectManageAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IProjectInfoManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectListCallback;
import com.calnovio.android.modle.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IProjectListCallback {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private ProjectManageAdapter adapter;
    private List<ProjectInfo> projectInfoList = new ArrayList<>();
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private IProjectInfoManager projectInfoManager;
    /**
     * Page last requested, starting at 1; while it is 1, the next success replaces the list
     * instead of appending to it.
     */
    private int curpage = 1;
    /**
     * Bumped by every refresh and by onRestart. A load-more request keeps the value it started
     * with, and its answer is dropped if the counter has moved on.
     */
    private int refreshGen;
    private String uid="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage_list);
        ButterKnife.bind(this);
        setupToolbar();

        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        mTitleTextView.setText("个人项目");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is given projectInfoList itself, so the callbacks change that list in place
        // and then notify the adapter.
        adapter = new ProjectManageAdapter(this, projectInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        projectInfoManager = ProjectInfoManager.newInstance();
        // Posting defers the automatic refresh until after onCreate has returned and the recycler
        // view is attached.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();//自动刷新数据
            }
        });
    }

    @Override
    public void onfresh() {
        // Incrementing first makes any pending load-more answer stale; the refresh passes this
        // activity directly, so its own answer is never filtered.
        refreshGen++;
        curpage = 1;
        projectInfoManager.getProjectManageList(AccountManager.newInstance().getLoginUid(),curpage, this);
    }

    @Override
    public void loadMore() {
        curpage++;
        // Example: loadMore captures gen 3, then the user pulls to refresh and refreshGen becomes
        // 4. When page 2 arrives, 3 != 4, so it is ignored instead of being appended to the fresh
        // page 1.
        final int gen = refreshGen;
        projectInfoManager.getProjectManageList(AccountManager.newInstance().getLoginUid(), curpage, new IProjectListCallback() {
            @Override
            public void onProjectListCallSuccess(List<ProjectInfo> data) {
                if (gen == refreshGen) {
                    ProjectManageListActivity.this.onProjectListCallSuccess(data);
                }
            }

            @Override
            public void onProjectListCallFailed(String errMsg) {
                if (gen == refreshGen) {
                    ProjectManageListActivity.this.onProjectListCallFailed(errMsg);
                }
            }
        });
    }

    @Override
    public void onProjectListCallSuccess(List<ProjectInfo> data) {
        // A success while curpage is 1 is a refresh answer: drop the old rows and stop the
        // spinner.
        if (curpage == 1) {
            projectInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        // A null page is treated as the end of the data. The list keeps what it has (already
        // cleared if curpage is 1), and both refresh and paging stop.
        if (data != null) {
            projectInfoList.addAll(data);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            mSwipeRefreshHelper.loadMoreComplete(true);//还有下一页
            // Pages are expected to hold 20 items, and any other size ends paging. Example: 20
            // rows keep load-more on; 7 rows turn it off and show the no-more-data state.
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        } else {
            /////为空的情况
            mSwipeRefreshHelper.refreshComplete();//结束刷新
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onProjectListCallFailed(String errMsg) {
        mSwipeRefreshHelper.refreshComplete();//结束刷新
        // A failed later page steps curpage back so the next load-more asks for the same page
        // again. For example, page 3 fails, curpage returns to 2, and the next scroll requests 3
        // again.
        if (curpage != 1) {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        } else {
            mSwipeRefreshHelper.refreshComplete();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-enables paging that a short last page may have switched off, and bumps refreshGen so
        // load-more answers from before the restart are ignored.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        refreshGen++;
        curpage = 1;
        ProjectInfoManager.newInstance().getProjectManageList(AccountManager.newInstance().getLoginUid(), curpage, ProjectManageListActivity.this);

    }
}
