/*
 * Shows a recommendation list built from two chained requests on each refresh. First the board
 * list is fetched and stored in mRank, then a search request with fixed arguments runs. setData
 * then replaces the list with mRank followed by the search result's aid_2 and aid_4 items. If
 * either request fails, the error view appears, and tapping it reruns the whole chain.
 */
package com.calnovio.android.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.RecommendAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.search.SearchBean;
import com.calnovio.android.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 推荐
 */

public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    EasyRecyclerView recyclerView;
    private RecommendAdapter mAdapter;
    /**
     * The same Rank object is the first list item on every refresh, and only its rank list is
     * replaced.
     */
    private Rank mRank=new Rank();

    @Override
    protected int getLayout() {
        return R.layout.fragment_recommend;
    }
    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new RecommendAdapter(getActivity());
        recyclerView.setAdapterWithProgress(mAdapter);
        // 设置LayoutManager为LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        onRefresh();
        recyclerView.getErrorView().setOnClickListener(v -> {
            recyclerView.showProgress();
            onRefresh();
        });
    }


    @Override
    public void onRefresh() {
        getRankList();
    }

    private void getRankList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // The search request starts only after this one succeeds, so mRank already holds the new
        // list when setData runs.
        TalkManager.newInstance().getBillboardData(loginUid, 1, new IBaseRequestCallback<List<Rank>>() {
            @Override
            public void onRequestSuccess(List<Rank> response) {
                mRank.setRankList(response);
                getSearchData();
            }

            @Override
            public void onRequestError(int code, String message) {
                showToast(message);
                recyclerView.showError();
            }
        });
    }

    private void getSearchData() {
        CircleManager.newInstance().getNewSearch("2", "1", "深圳", 1, new IBaseRequestCallback<SearchBean>() {
            @Override
            public void onRequestSuccess(SearchBean response) {
                setData(response);
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
                recyclerView.showError();
            }
        });
    }

    private void setData(SearchBean response) {
        // Clearing first makes a refresh replace the list rather than append to it.
        mAdapter.clear();
        mAdapter.add(mRank);
        mAdapter.addAll(response.aid_2);
        mAdapter.addAll(response.aid_4);
        mAdapter.notifyDataSetChanged();
    }
}
