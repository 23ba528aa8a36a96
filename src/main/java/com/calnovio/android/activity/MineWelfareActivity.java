/*
 * Shows the logged-in user's welfare entries in a paged list with pull-to-refresh and load-more.
 * onCreate wires the adapter and SwipeRefreshHelper, then triggers an automatic refresh. onfresh
 * and loadMore request a page through the user-info manager, and the WelfareCallback methods merge
 * the reply into welfareList. currentPage is the shared state: it tells the callbacks whether a
 * reply replaces or extends the list, and it is rolled back when a later page fails.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.WelfareDiscoveryAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.WelfareCallback;
import com.calnovio.android.modle.Welfare;

import java.util.ArrayList;
import java.util.List;

public class MineWelfareActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, WelfareCallback {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private List<Welfare> welfareList = new ArrayList<>();
    private WelfareDiscoveryAdapter welfareAdapter;
    private int currentPage = 1;
    private String uid = "1";
    private IUserInfoManager welfareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_welfare);
        ButterKnife.bind(this);

        setupToolbar("我的福利", true);

        // status is set before the first request is posted and is sent unchanged with every page
        // request.
        status = 2;

        uid = AccountManager.newInstance().getLoginUid();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));


        welfareAdapter = new WelfareDiscoveryAdapter(MineWelfareActivity.this, welfareList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(welfareAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(MineWelfareActivity.this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(MineWelfareActivity.this);
        mSwipeRefreshHelper.setOnLoadMoreListener(MineWelfareActivity.this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        welfareManager = UserInfoManager.newInstance();
        // Posting defers autoRefresh until onCreate has returned and the list is attached, so the
        // spinner and the first onfresh call start on a fully set-up screen.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });


    }

    private int status;

    @Override
    public void onfresh() { //刷新
        currentPage = 1;
        welfareManager.getAllWelfareList(uid, currentPage, status, this);
    }

    @Override
    public void loadMore() {
        currentPage++;
        welfareManager.getAllWelfareList(uid, currentPage, status, this);
    }

    @Override
    public void onWelfareSuccess(List<Welfare> data) {
        // Page 1 means a refresh, so the old items are dropped and the refresh spinner is stopped;
        // any other page ends the load-more footer instead.
        if (currentPage == 1) {
            welfareList.clear();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        if (data != null) {
            welfareList.addAll(data);
            welfareAdapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // A full page is 20 items. A page of 13 turns load-more off and shows the no-more-data
            // state, while exactly 20 keeps it on for the next page.
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }
    }

    @Override
    public void onWelfareCallFailed(String errMsg) {
        if (currentPage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Undo the increment from loadMore so the next attempt asks for the same page: a
            // failed page 3 leaves currentPage at 2, and the retry requests 3 again.
            currentPage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
