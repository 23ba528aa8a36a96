/*
 * Paged list of followed or following users for picking people to invite. Two tabs set listtype to
 * 0 or 1, and each restarts loading at page 1. SwipeRefreshHelper calls onfresh for a
 * pull-to-refresh and loadMore for the next page. Both send callFollowUserList with the current
 * listtype and curpage, and the result arrives in onGroupFollowSuccess or onGroupFollowFailed.
 * These callbacks use curpage to decide whether to replace or append rows. The same userInfoList
 * given to the adapter is changed in place, and notifyDataSetChanged is then called.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.GroupFollowUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.IGroupInfoManager;
import com.calnovio.android.logic.callback.IGroupFollowCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteMemberActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IGroupFollowCallback {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_mine_follow)
    LinearLayout llMineFollow;
    @Bind(R.id.tv_follow_mine)
    TextView tvFollowMine;
    @Bind(R.id.tv_mine_follow)
    TextView tvMineFollow;
    /**
     * The adapter receives userInfoList, and every later change goes into that same list.
     */
    private GroupFollowUserAdapter adapter;
    private IGroupInfoManager groupInfoManager;
    /**
     * listtype starts at 0, so the first load uses the same type as the ll_mine_follow tab.
     */
    private int listtype;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private List<UserInfo> userInfoList = new ArrayList<>();
    /**
     * curpage counts from 1, and the callbacks read it to tell a first page from a later one.
     */
    private int curpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_invite_member);
        ButterKnife.bind(this);
        setupToolbar();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("邀请成员");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is wrapped before it is set on the RecyclerView, and the wrapped adapter is
        // only refreshed through notifyDataSetChanged.
        adapter = new GroupFollowUserAdapter(this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        groupInfoManager = GroupInfoManager.newInstance();
        // Posting the first autoRefresh defers it until after onCreate returns and the views are
        // attached.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * The tab colours are swapped and listtype changes before autoRefresh, so the refresh requests
     * the new list from page 1.
     */
    @OnClick(R.id.ll_mine_follow)
    public void clickMineFollow() {
        listtype = 0;
        tvFollowMine.setTextColor(getResources().getColor(R.color.tabTextNormal));
        tvMineFollow.setTextColor(getResources().getColor(R.color.white));
        mSwipeRefreshHelper.autoRefresh();
    }

    /**
     * This mirrors clickMineFollow with listtype 1 and the opposite highlight.
     */
    @OnClick(R.id.tv_follow_mine)
    public void clickFollowMine() {
        listtype = 1;
        tvFollowMine.setTextColor(getResources().getColor(R.color.white));
        tvMineFollow.setTextColor(getResources().getColor(R.color.tabTextNormal));
        mSwipeRefreshHelper.autoRefresh();
    }

    /**
     * Resetting curpage makes onGroupFollowSuccess treat the reply as a first page and replace the
     * old rows.
     */
    @Override
    public void onfresh() {
        curpage = 1;
        groupInfoManager.callFollowUserList(AccountManager.newInstance().getLoginUid(), listtype, curpage, this);

    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so onGroupFollowSuccess sees the same page
        // number the request used; onGroupFollowFailed steps it back.
        curpage++;
        groupInfoManager.callFollowUserList(AccountManager.newInstance().getLoginUid(), listtype, curpage, this);
    }

    @Override
    public void onGroupFollowSuccess(List<UserInfo> infoLists) {
        // A first page clears the old rows and ends the pull-to-refresh indicator; a later page
        // ends the load-more indicator.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        // New rows are added after the clear, so a first page shows only that page, while page 3
        // is appended after pages 1 and 2.
        userInfoList.addAll(infoLists);
        adapter.notifyDataSetChanged();
        // Load-more is turned back on first, because an earlier short page may have turned it off
        // for the previous tab.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // a short page means there is nothing more to load
        if (infoLists.size() != 20) {
            // For example, 20 rows keep load-more on, while 7 rows or an empty reply turn it off
            // and show the no-more-data state.
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    /**
     * When a first page fails, the indicator stops and the old rows stay on screen.
     */
    @Override
    public void onGroupFollowFailed(String errMsg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Stepping back means a retry asks for the same page again. For example, if page 3
            // fails, curpage returns to 2 and the next loadMore requests 3.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
