/*
 * Shows the logged-in user's social list in a pull-to-refresh RecyclerView, fetching 20 items per
 * page with one-based page numbers. getLayoutResId, initView and loadDataOnViewVisible are hooks
 * overridden from BaseFragmentNew. The last of these starts a refresh only while nothing is loaded
 * yet. Refresh and load-more both set pageIndex and call getSocialList. Its callback uses
 * pageIndex to choose between replacing and appending to mDataList, which SocialAdapter reads
 * directly.
 */
package com.calnovio.android.fragment;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.SocialAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SocialFragment extends BaseFragmentNew implements
        SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SocialAdapter mAdapter;
    /**
     * Passed to SocialAdapter as its data, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Social> mDataList = new ArrayList<>();
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * One-based page number; 1 marks a refresh in every callback branch.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_social;
    }

    @Override
    protected void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SocialAdapter(mDataList, getContext());
        // The adapter set on the RecyclerView is this wrapper, while data changes are announced on
        // the inner SocialAdapter.
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapterWithHF);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the item's layout position, so the spacing follows where the item sits on
                // screen.
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Items at positions 0 and 1 get no top gap; every later item gets a 16dp gap
                // above it, converted to pixels by dip2px.
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, AndroidUtils.dip2px(getContext(), 16), 0, 0);
                }
            }
        });
        SwipeRefreshLayout mRefreshLayout =
                (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadDataOnViewVisible() {
        // Becoming visible again with data already loaded keeps the current list instead of
        // refreshing it.
        if (mDataList.isEmpty()) {
            mSwipeRefreshHelper.autoRefresh();
        }
    }

    private void getSocialList() {
        String userId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getSocialList(userId,
                pageIndex,
                20,
                new IBaseRequestCallback<List<Social>>() {
                    @Override
                    public void onRequestSuccess(List<Social> socialList) {
                        // A null or empty page leaves the list as it is and only ends the
                        // refresh or load-more.
                        if (socialList != null && socialList.size() > 0) {
                            // The first page replaces the list and turns load-more back on after a
                            // possible earlier end of data.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mDataList.addAll(socialList);
                            mAdapter.notifyDataSetChanged();

                            // A full page of 20 keeps load-more on; a shorter page, for example 12
                            // items, marks no more data and turns load-more off.
                            if (socialList.size() != 20) {
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        } else if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            mSwipeRefreshHelper.loadMoreComplete(false);
                        }
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        AndroidUtils.showToast(getContext(), errMsg);
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            // Undoes the increment from loadMore, so retrying fetches the same
                            // page again.
                            pageIndex--;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });

    }

    @Override
    public void onfresh() {
        // Restarts from page 1, so a non-empty response replaces the current items.
        pageIndex = 1;
        getSocialList();
    }

    @Override
    public void loadMore() {
        // The page only advances once something is shown; with an empty list this asks for page 1
        // again.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getSocialList();
    }
}
