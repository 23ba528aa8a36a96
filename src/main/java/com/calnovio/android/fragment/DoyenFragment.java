/*
 * Shows a paged ranking list in a pull-to-refresh RecyclerView, fetching rank rows from
 * TalkManager for the api given through setInfo. onCreate sends the first request, and
 * onCreateView inflates and wires the views once, then keeps the root for reuse. Swipe refresh
 * (onfresh) and load more (loadMore) move curPage and call getBillboardData. Its callback fills
 * userList, passes the latest rank info to the adapter, and turns load more off once a page comes
 * back short. curPage is the state they all share, and the callback reads it to tell a refresh
 * from an append.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.DoyenAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.PublicRank;
import com.calnovio.android.modle.RankListInfo;

import java.util.ArrayList;

public class DoyenFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener{
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    protected DoyenAdapter mAdapter;
    /**
     * The page the next request asks for. The value 1 makes the callback clear the list instead of
     * appending to it.
     */
    protected int curPage = 1;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    protected ArrayList<RankListInfo> userList = new ArrayList<RankListInfo>();
    private RankListInfo mRankListInfo;
    private String api;
    private String title;
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_doyen, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBillboardData();
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        // title and url are read here, so setInfo must run before the view is created.
        // mRankListInfo is null until a response sets it, and later responses pass it on through
        // setRank.
        mAdapter = new DoyenAdapter(getActivity(),userList,mRankListInfo,title,url);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        // 设置刷新监听
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        // 设置加载更多监听
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }
    
    /**
     * Must be called before onCreate, because the first request sent there reads api.
     */
    public void setInfo(String api ,String title ,String url){
        this.api = api;
        this.title = title;
        this.url = url;
    }
    @Override
    public void onfresh() {
        // A refresh restarts at page 1 and re-enables load more, which a short or empty page had
        // turned off.
        curPage = 1;
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        getBillboardData();
    }

    @Override
    public void loadMore() {
        // Advances before the request is sent. The error callback steps it back, so a failed page
        // is requested again.
        curPage++;
        getBillboardData();
    }

    private void getBillboardData() {
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getBillboardListData(uid, curPage,api, new IBaseRequestCallback<PublicRank>() {
            @Override
            public void onRequestSuccess(PublicRank mRank) {
                // Page 1 replaces the list rather than appending to it, and ends the
                // pull-to-refresh indicator.
                if (curPage == 1) {
                    userList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                }
                if(mRank.getRankInfo() != null){
                    mRankListInfo = mRank.getRankInfo();
                    mAdapter.setRank(mRankListInfo);
                }
                if (mRank.getRankListnfo() != null && mRank.getRankListnfo().size() > 0) {
                    userList.addAll(mRank.getRankListnfo());
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    // A full page holds 20 rows, and any other size is taken as the last page. For
                    // example, pages of 20, 20 and 7 rows leave 47 rows and end load more.
                    if (mRank.getRankListnfo().size() != 20) {
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                        mSwipeRefreshHelper.setNoMoreData();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    mSwipeRefreshHelper.setNoMoreData();
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                mSwipeRefreshHelper.refreshComplete();
                // Undoes loadMore's increment. If page 3 fails, curPage drops back to 2 and the
                // next loadMore asks for page 3 again.
                if (curPage != 1) {
                    curPage--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                } else {
                    mSwipeRefreshHelper.refreshComplete();
                }
                showToast(getActivity(), errMsg);
            }
        });
    }
}
