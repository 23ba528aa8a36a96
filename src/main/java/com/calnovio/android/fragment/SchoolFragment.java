/*
 * Lists the logged-in user's school entries page by page in a RecyclerView, with pull-to-refresh
 * and load-more handled by SwipeRefreshHelper. onfresh restarts at page 1 and loadMore advances
 * pageIndex; both then call getSchoolFriendData. Its callback decides from pageIndex whether to
 * replace or extend mDataList. The first fetch runs automatically when the view becomes visible
 * with an empty list, so data already loaded is kept on later visits.
 */
package com.calnovio.android.fragment;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.SchoolFriendAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragmentNew implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {


    private RecyclerView mRecyclerView;
    private List<SchoolDetail> mDataList = new ArrayList<>();
    private SchoolFriendAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private TextView mLoadingView;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * 1-based page number read by the request callback; it is lowered only when a later page
     * fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SchoolFriendAdapter(mDataList, getContext());
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapterWithHF);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // The first two layout positions get no top offset; every later row gets a top gap
                // of AndroidUtils.dip2px applied to 16.
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, AndroidUtils.dip2px(getContext(), 16.0F), 0, 0);
                }
            }
        });

        mLoadingView = (TextView) view.findViewById(R.id.tv_loading);
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadDataOnViewVisible() {
        // Auto-refresh runs only when nothing is shown, so returning to a filled list does not
        // reload it.
        if (mDataList.isEmpty()) {
            mSwipeRefreshHelper.autoRefresh();
        }

    }

    private void getSchoolFriendData() {
        final String userId = AccountManager.newInstance().getLoginUid();
        // Requests 20 entries per page. The callback reads pageIndex when it arrives, so it relies
        // on pageIndex not changing while a request is pending.
        UserInfoManager.newInstance().getSchoolList(userId, pageIndex, 20,
                new IBaseRequestCallback<List<SchoolDetail>>() {
                    @Override
                    public void onRequestSuccess(List<SchoolDetail> schoolDetails) {
                        // A null or empty page finishes the indicator; on page 1 it also empties the list.
                        if (schoolDetails == null || schoolDetails.size() == 0) {
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshHelper.refreshComplete();
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(false);
                            }
                        } else {
                            // Page 1 clears the list before appending, so a refresh replaces
                            // entries instead of duplicating them.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            // For example, 45 entries arrive as pages of 20, 20 and 5; the third
                            // page is appended and then, being short of 20, turns load-more off.
                            mDataList.addAll(schoolDetails);
                            mAdapter.notifyDataSetChanged();
                            // 如果查询到的数量小于分页数目,则表示无后续数据,不再显示上拉刷新提示
                            if (schoolDetails.size() != 20) {
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        AndroidUtils.showToast(getContext(), errMsg);
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            // Stepping back lets the next loadMore ask for the same page again;
                            // for example, a failed page 3 leaves pageIndex at 2.
                            pageIndex--;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getSchoolFriendData();
    }

    @Override
    public void loadMore() {
        // With an empty list pageIndex is not advanced, so load-more repeats the current page
        // rather than skipping one.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getSchoolFriendData();
    }
}
