/*
 * Sets up a ranking list with pull-to-refresh and load-more on a BillboardAdapter wrapped in
 * RecyclerAdapterWithHF. setInfo supplies the title and url that the adapter is built with.
 * onCreate and both list listeners go through getBillboardData. curPage tracks the page: it is 1
 * after a refresh and one higher after each load-more.
 */
package com.calnovio.android.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.home.BillboardAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.RankListInfo;

import java.util.ArrayList;

public class BillboardFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    protected BillboardAdapter mAdapter;

    protected ArrayList<RankListInfo> userList = new ArrayList<>();
    private RankListInfo mRankListInfo;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    protected int curPage = 1;
    private String api;
    private String title;
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.fragment_billboard;
    }

    @Override
    protected void initEventAndData() {

        initView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBillboardData();
    }

    private void initView() {
        //设置SwipeRefreshLayout渐变动画颜色
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        // title and url are read at this moment, so setInfo has to run before initEventAndData for
        // them to reach the adapter; a later call changes the fields but not this adapter.
        mAdapter = new BillboardAdapter(getActivity(), userList, mRankListInfo, title, url);
        //设置adapter

        recyclerview.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        // The RecyclerView holds the wrapper, not mAdapter itself.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置刷新样式
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        //设置下拉刷新监听器
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        //设置加载更多监听器
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        //设置是否启动加载更多
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    public void setInfo(String api, String title, String url) {
        this.api = api;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onfresh() {
        // The page is set before the fetch so getBillboardData works with the page being asked
        // for, which here is 1.
        curPage = 1;
        getBillboardData();
    }

    @Override
    public void loadMore() {
        curPage++;
        getBillboardData();
    }

    private void getBillboardData() {
    }

    @Override
    protected void lazyLoad() {

    }
}
