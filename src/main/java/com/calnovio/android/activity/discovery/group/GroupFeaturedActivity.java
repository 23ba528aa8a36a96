/*
 * Shows a paged list of groups: either the featured list, or search results for a keyword passed
 * through startGroupFeatured. initView sets up the list and the refresh helper and starts an
 * automatic refresh. setSpanSize then wraps GroupFeaturedAdapter around the shared mDataList, and
 * that must happen before any response arrives because the callbacks notify mAdapter. Refresh
 * resets pageIndex to 1 and load-more advances it. Both go through initToolbarAndLoad, which picks
 * the request by whether the intent has extras. Each callback replaces the list on page 1, appends
 * on later pages, and ends paging when a page holds other than 20 items.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupFeaturedAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupFeaturedActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key for the search keyword.
     */
    public static final String FLAG_KEYWORD = "flag_keyword";
    /**
     * One-based page number shared by both request methods. It is stepped back by one when a
     * load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared with the adapter and changed in place, so notifyDataSetChanged alone
     * refreshes the view.
     */
    private List<GroupTypeListBean> mDataList;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_newest;
    }

    @Override
    protected void initEventAndData() {
        initView();
        setSpanSize();
    }

    /**
     * Always puts the extra, even a null keyword, so screens opened this way take the search
     * branch.
     */
    public static void startGroupFeatured(Context context, String keyWords) {
        Intent intent = new Intent(context, GroupFeaturedActivity.class);
        intent.putExtra(FLAG_KEYWORD, keyWords);
        context.startActivity(intent);
    }

    /**
     * Sets up the toolbar and issues the request for the current page. It runs on every refresh
     * and every load-more. Any extras at all select search mode, even if the keyword is null.
     */
    private void initToolbarAndLoad() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            String keyWord = getIntent().getStringExtra(FLAG_KEYWORD);
            setupToolbar("小组结果", true);
            getSearchList(keyWord);
        } else {
            setupToolbar("精选小组", true);
            getTypeList();
        }
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * autoRefresh starts the first load through the listener registered just above.
     */
    private void initView() {
        mDataList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.autoRefresh();
    }


    /**
     * Creates the header/footer adapter once. Later calls only notify it of changes.
     */
    private void setSpanSize() {
        if (mAdapter == null) {
            GroupFeaturedAdapter groupFeaturedAdapter = new GroupFeaturedAdapter(this, mDataList);
            mAdapter = new RecyclerAdapterWithHF(groupFeaturedAdapter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getTypeList() {
        showProgressDialog();
        // The request is for the current pageIndex, as set by onfresh or loadMore.
        GroupManager.newInstance().getTypeList("0", pageIndex, new IBaseRequestCallback<List<GroupTypeListBean>>() {
            @Override
            public void onRequestSuccess(List<GroupTypeListBean> groupTypeListBeen) {
                dismissProgressDialog();
                // A null or empty page leaves the list as it is; it only ends the running refresh
                // or load-more.
                if (groupTypeListBeen != null && groupTypeListBeen.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 clears the list before adding, so a refresh replaces rather than
                    // duplicates the contents.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(groupTypeListBeen);
                    mAdapter.notifyDataSetChanged();
                    // Exactly 20 items keeps load-more on; any other count, such as 13, marks the
                    // end. A final page of exactly 20 leads to one more request that comes back
                    // empty and ends in loadMoreComplete(false).
                    if (groupTypeListBeen.size() != 20) {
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
            public void onRequestError(int statusCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
                // A failed load-more steps pageIndex back, so the next attempt asks for the same
                // page again. For example, page 2 fails, pageIndex returns to 1, and the next
                // loadMore requests page 2 again.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }

            }
        });

    }

    /**
     * Same paging and list rules as getTypeList, but for keyword search results.
     */
    private void getSearchList(String keyWord) {
        showProgressDialog();
        GroupManager.newInstance().getSearch(keyWord, pageIndex, new IBaseRequestCallback<List<GroupTypeListBean>>() {
            @Override
            public void onRequestSuccess(List<GroupTypeListBean> groupTypeListBeen) {
                dismissProgressDialog();
                if (groupTypeListBeen != null && groupTypeListBeen.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(groupTypeListBeen);
                    mAdapter.notifyDataSetChanged();
                    if (groupTypeListBeen.size() != 20) {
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
            public void onRequestError(int statusCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });

    }

    /**
     * A refresh always restarts from page 1 and runs the toolbar setup and request again.
     */
    @Override
    public void onfresh() {
        pageIndex = 1;
        initToolbarAndLoad();
    }

    @Override
    public void loadMore() {
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        initToolbarAndLoad();
    }
}
