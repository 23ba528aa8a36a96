// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves.
// Written from the app's callers.
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drives pull-to-refresh and load-more for the list inside a SwipeRefreshLayout.
 * A pull (or {@link #autoRefresh()}) calls {@link OnSwipeRefreshListener#onfresh()}; scrolling
 * the list to its last item calls {@link OnLoadMoreListener#loadMore()} while load-more is
 * enabled, more data may follow and no load is running.
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    private final SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;

    public SwipeRefreshHelper(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnSwipeRefreshListener != null) {
                    mOnSwipeRefreshListener.onfresh();
                }
            }
        });
        mRecyclerView = findRecyclerView(refreshLayout);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dx > 0 || dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isAtEnd() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        }
        return !mRecyclerView.canScrollVertically(1) && !mRecyclerView.canScrollHorizontally(1);
    }

    private void checkLoadMore() {
        if (mLoadMoreEnable && mHasMore && !mLoadingMore && mOnLoadMoreListener != null
                && !mRefreshLayout.isRefreshing() && isAtEnd()) {
            mLoadingMore = true;
            mOnLoadMoreListener.loadMore();
        }
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Shows the refresh spinner and refreshes as if the list had been pulled. */
    public void autoRefresh() {
        mRefreshLayout.setRefreshing(true);
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.onfresh();
        }
    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Ends the running load-more; {@code hasMore} says whether a further page may follow. */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
    }

    public void setNoMoreData() {
        mLoadingMore = false;
        mHasMore = false;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }
}
