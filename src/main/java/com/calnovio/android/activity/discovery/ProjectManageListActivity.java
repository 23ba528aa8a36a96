/*
 * Shows the logged-in user's projects as a paged list with pull-to-refresh and load-more. Every
 * load is a request to the project manager for one page; the result comes back through
 * onProjectListCallSuccess or onProjectListCallFailed, which update the shared list and the swipe
 * helper. A page-1 load happens on first layout, on a swipe and on each restart, and it replaces
 * the list. A load-more asks for the next page and appends to the list. A load-more answer is
 * dropped if a page-1 reload began after it was sent.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.ProjectManageAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IProjectInfoManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectListCallback;
import com.calnovio.android.modle.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IProjectListCallback {


    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    /**
     * Handed to the adapter once during setup, so every later update changes this same list in
     * place and is then followed by notifyDataSetChanged.
     */
    private List<ProjectInfo> projectInfoList = new ArrayList<>();
    private ProjectManageAdapter adapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    private IProjectInfoManager projectInfoManager;
    /**
     * Page most recently requested, starting at 1; loadMore raises it before the request and a
     * failed load-more lowers it again, so a failed page is asked for again next time.
     */
    private int curpage = 1;

    private String uid = "1";

    /**
     * Counts page-1 reloads, so a load-more result started before the latest reload is dropped.
     */
    private int refreshCount = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_project_manage_list;
    }

    @Override
    protected void initEventAndData() {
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
        adapter = new ProjectManageAdapter(this, projectInfoList);
        // The header/footer wrapper goes around the project adapter so the swipe helper's
        // load-more footer can be shown below the rows.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        projectInfoManager = ProjectInfoManager.newInstance();


        // Posting to the RecyclerView holds the first automatic refresh back until the view has
        // been attached and laid out.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();

            }
        });



    }

    @Override
    public void onfresh() {
        refreshCount++;
        curpage = 1;
        // Page-1 answers come straight back to this activity, so the refreshCount check never
        // filters them out.
        projectInfoManager.getProjectManageList(AccountManager.newInstance().getLoginUid(), curpage, this);
    }

    @Override
    public void loadMore() {
        curpage++;
        projectInfoManager.getProjectManageList(AccountManager.newInstance().getLoginUid(), curpage, pageCallback());
    }

    private IProjectListCallback pageCallback() {
        // Records the reload count at the moment of sending; the callback forwards its result only
        // if no page-1 reload started in the meantime.
        final int seq = refreshCount;
        return new IProjectListCallback() {
            @Override
            public void onProjectListCallSuccess(List<ProjectInfo> projectList) {
                if (seq == refreshCount) {
                    ProjectManageListActivity.this.onProjectListCallSuccess(projectList);
                }
            }

            @Override
            public void onProjectListCallFailed(String message, int code) {
                if (seq == refreshCount) {
                    ProjectManageListActivity.this.onProjectListCallFailed(message, code);
                }
            }
        };
    }

    @Override
    public void onProjectListCallSuccess(List<ProjectInfo> projectList) {
        // A page-1 answer replaces the whole list and stops the refresh spinner; any other page is
        // appended.
        if (curpage == 1) {
            projectInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }

        if (projectList != null) {
            projectInfoList.addAll(projectList);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            mSwipeRefreshHelper.loadMoreComplete(true);

            // Twenty rows is taken as a full page; a shorter page ends paging, e.g. a page of 12
            // rows turns load-more off and shows the no-more-data state, while a full page of 20
            // leaves it on for one more request.
            if (projectList.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }

        } else {
            // A null list ends both refresh and paging, and the rows already shown stay in place.
            mSwipeRefreshHelper.refreshComplete();
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onProjectListCallFailed(String message, int code) {
        mSwipeRefreshHelper.refreshComplete();

        // Example: if the load-more for page 3 fails, curpage goes back to 2, so the next loadMore
        // asks for page 3 again.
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
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Raising the count makes any load-more still in flight be dropped, because page 1 is now
        // reloaded and replaces the list.
        refreshCount++;
        curpage = 1;
        ProjectInfoManager.newInstance().getProjectManageList(AccountManager.newInstance().getLoginUid(), curpage, this);
    }
}
