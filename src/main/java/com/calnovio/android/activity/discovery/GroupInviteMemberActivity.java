/*
 * Lists users from the account's follow relations in two modes, with pull-to-refresh and paging.
 * listtype chooses the mode and curpage the page. onfresh and loadMore send both to
 * GroupInfoManager.callFollowUserList, and the IGroupFollowCallback methods merge the reply into
 * userInfoList and tell the SwipeRefreshHelper whether more pages may exist. Switching tabs sets
 * listtype and triggers a refresh, which goes back to page 1, so the old mode's rows are replaced
 * when the reply arrives.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupFollowUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.IGroupInfoManager;
import com.calnovio.android.logic.callback.IGroupFollowCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请成员
 */
public class GroupInviteMemberActivity extends BaseAppActivity implements SwipeRefreshHelper
        .OnSwipeRefreshListener, OnLoadMoreListener, IGroupFollowCallback {

    RecyclerView     recyclerview;
    SwipeRefreshLayout refresh;
    LinearLayout       llMineFollow;
    TextView           tvFollowMine;
    TextView           tvMineFollow;


    private SwipeRefreshHelper        mSwipeRefreshHelper;
    /**
     * Passed to the adapter's constructor and only ever changed in place with clear and addAll,
     * never reassigned.
     */
    private List<UserInfo>            userInfoList=new ArrayList<>();
    private GroupFollowUserAdapter    adapter;

    private IGroupInfoManager         groupInfoManager;

    /**
     * Page numbers start at 1. Page 1 means a refresh, and the success callback uses it to decide
     * between replacing the list and appending to it.
     */
    private int     curpage=1;
    /**
     * Following the tab handlers, 0 lists the accounts this user follows and 1 lists the user's
     * followers; the field starts at 0.
     */
    private int listtype;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_invite_member;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("邀请成员");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new GroupFollowUserAdapter(this, userInfoList);
        // Wrapped in RecyclerAdapterWithHF, the header and footer adapter from the same library as
        // SwipeRefreshHelper.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        groupInfoManager = GroupInfoManager.newInstance();
        // autoRefresh is posted to the view's queue, so it runs after initialization has finished
        // rather than inside initEventAndData.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    public void clickMineFollow(){
        //我的关注
        listtype=0;
        tvFollowMine.setTextColor(getResources().getColor(R.color.tabTextNormal));
        tvMineFollow.setTextColor(getResources().getColor(R.color.white));
        // autoRefresh leads to onfresh, which resets curpage to 1, so the list for the new mode
        // replaces the old one.
        mSwipeRefreshHelper.autoRefresh();

    }

    public void clickFollowMine(){
        //关注我的
        listtype=1;
        tvFollowMine.setTextColor(getResources().getColor(R.color.white));
        tvMineFollow.setTextColor(getResources().getColor(R.color.tabTextNormal));
        mSwipeRefreshHelper.autoRefresh();

    }

    @Override
    public void onfresh() {
        curpage=1;
        groupInfoManager.callFollowUserList(AccountManager.newInstance().getLoginUid(),listtype,curpage,this);
    }

    @Override
    public void loadMore() {
        // curpage is advanced before the request, and onGroupFollowFailed steps it back.
        curpage++;
        groupInfoManager.callFollowUserList(AccountManager.newInstance().getLoginUid(),listtype,curpage,this);
    }

    @Override
    public void onGroupFollowSuccess(List<UserInfo> userInfos) {
        // Page 1 replaces the list and ends the refresh state; later pages append to the list and
        // end the load-more state.
        if(curpage==1){
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        userInfoList.addAll(userInfos);
        adapter.notifyDataSetChanged();
        // Load-more is switched back on first, so a refresh after reaching the end can page again.
        // A full page is 20 rows, and any other size is taken as the last page: 20 rows keep
        // load-more on, while 7 rows turn it off and mark no more data.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        if(userInfos.size()!=20){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }

    }

    @Override
    public void onGroupFollowFailed(String msg) {
        if(curpage==1){
            mSwipeRefreshHelper.refreshComplete();
        }else{
            // Stepping back undoes loadMore's increment. A failed page 3 leaves curpage at 2, so
            // the next loadMore asks for page 3 again.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
