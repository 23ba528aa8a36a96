/*
 * Shows the logged-in user's block list as a paged list with pull-to-refresh and load-more.
 * curpage is shared state: refresh and onRestart reset it to 1 and loadMore increments it. The
 * success callback clears the list only for page 1 and appends otherwise. A failed load-more steps
 * curpage back, so the same page is requested again. A page holding anything other than 20 entries
 * counts as the last one and turns load-more off.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.AddFollowAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.DefridenfListCallBack;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, DefridenfListCallBack {

    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    private List<UserInfo> followList = new ArrayList<>();

    private AddFollowAdapter followAdapter;

    /**
     * 1-based index of the page most recently requested.
     */
    private int curpage = 1;

    private IUserInfoManager blackManager;

    /**
     * Replaced by the logged-in uid in initEventAndData before any request is sent.
     */
    private String uid = "1";


    @Override
    protected int getLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        uid = AccountManager.newInstance().getLoginUid();

        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        mTitleTextView.setText("黑名单");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        followAdapter = new AddFollowAdapter(this, followList);
        // Wrapping in RecyclerAdapterWithHF lets header and footer views sit around
        // followAdapter's rows.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(followAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        blackManager = UserInfoManager.newInstance();

        // Posting defers autoRefresh until the RecyclerView's queued work runs, after this setup
        // has finished.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onfresh() {
        // Starts again from page 1, so the list is cleared when the result arrives.
        curpage = 1;
        blackManager.defrienfList(uid, curpage, this);

    }

    @Override
    public void loadMore() {
        curpage++;
        blackManager.defrienfList(uid, curpage, this);

    }

    @Override
    public void onDefridenfListSuccess(List<UserInfo> userList) {
        if (curpage == 1) {
            followList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        followList.addAll(userList);
        followAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // For example, pages of 20, 20 and 7 give 47 rows and then stop; if the last page holds
        // exactly 20, one more request returns an empty page and ends it.
        if (userList.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onDefridenfListCallFailed(String msg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Undoing the increment means the next loadMore asks for the same page again.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        showToast(msg);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the screen returns to the foreground.
        curpage = 1;
        blackManager.defrienfList(uid, curpage, this);
    }
}
