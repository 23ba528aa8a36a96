/*
 * Presents the logged-in user's welfare items with status 1 in a list that reloads on pull-down
 * and appends pages on scroll. initEventAndData connects WelfareUnplayedAdapter to welfareList,
 * registers this fragment for refresh and load-more, and schedules the first refresh. Requests
 * from onfresh and loadMore carry curpage, and onWelfareMyListSuccess and
 * onWelfareMyListCallFailed rely on that counter to choose between replacing and appending and to
 * stop the matching loading state.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.WelfareUnplayedAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.WelfareMyListCallback;
import com.calnovio.android.modle.Welfare;

import java.util.ArrayList;
import java.util.List;

public class WelfareUnplayedFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, WelfareMyListCallback{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private WelfareUnplayedAdapter welfareAdapter;
    private IUserInfoManager welfareManager;

    /**
     * The adapter renders this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private List<Welfare> welfareList = new ArrayList<>();
    private int curpage = 1;
    /**
     * Set to the login uid by initEventAndData before the first request goes out.
     */
    private String uid = "1";
    private int status = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_unplay;
    }

    @Override
    protected void initEventAndData() {
        uid = AccountManager.newInstance().getLoginUid();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        welfareAdapter = new WelfareUnplayedAdapter(getActivity(), welfareList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(welfareAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        welfareManager = UserInfoManager.newInstance();
        // Running autoRefresh from a posted task starts the first load only after setup finishes;
        // it leads to onfresh and page 1.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onfresh() {
        curpage = 1;
        welfareManager.getMyWelfareList(uid, curpage, status, this);
    }

    @Override
    public void loadMore() {
        // Raised ahead of the call so the result is appended; e.g. from 2 to 3, and back to 2 if
        // the request fails.
        curpage++;
        welfareManager.getMyWelfareList(uid, curpage, status, this);
    }

    @Override
    public void onWelfareMyListSuccess(List<Welfare> data) {
        // A first page wipes the old rows and ends the refresh; a later page keeps them and ends
        // load-more.
        if (curpage == 1) {
            welfareList.clear();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        // Null data leaves the list and whether load-more is enabled exactly as they were.
        if (data != null) {
            welfareList.addAll(data);
            welfareAdapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // A page shorter than 20 items means there is nothing more to load
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }
    }

    @Override
    public void onWelfareMyListCallFailed(String errMsg) {
        // A failed load keeps the shown rows; only curpage is wound back for a later page.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
