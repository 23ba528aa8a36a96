// Stand-in for jude EasyRecyclerView (com.jude:easyrecyclerview), which no registry serves.
// Written from the app's callers.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress view and an error view beside it.
 * Pull-to-refresh is on once a refresh listener is set. After {@link #setAdapterWithProgress}
 * the progress view shows until the adapter's data first changes; any data change ends a running
 * refresh and shows the list.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private FrameLayout mProgressContainer;
    private FrameLayout mErrorContainer;
    private View mErrorView;
    private RecyclerView.Adapter mObservedAdapter;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        initView();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressContainer = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        mProgressContainer.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressContainer.setVisibility(GONE);
        addView(mProgressContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mErrorContainer = new FrameLayout(context);
        mErrorContainer.setVisibility(GONE);
        addView(mErrorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Any data change ends the refresh and shows the list, even when the adapter now holds no
     * items; this stub has no empty view, unlike the EasyRecyclerView library, which shows its
     * empty view in that case.
     */
    private void update() {
        mPtrLayout.setRefreshing(false);
        showRecycler();
    }

    private void showRecycler() {
        mProgressContainer.setVisibility(GONE);
        mErrorContainer.setVisibility(GONE);
        mRecycler.setVisibility(VISIBLE);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mObservedAdapter = adapter;
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    /** Sets the adapter and shows the progress view until its data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        showProgress();
    }

    public void showProgress() {
        mErrorContainer.setVisibility(GONE);
        mRecycler.setVisibility(INVISIBLE);
        mProgressContainer.setVisibility(VISIBLE);
    }

    /** Stops the refresh and shows the error view in place of the list. */
    public void showError() {
        mPtrLayout.setRefreshing(false);
        mRecycler.setVisibility(INVISIBLE);
        mProgressContainer.setVisibility(GONE);
        mErrorContainer.setVisibility(VISIBLE);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    /** Turns pull-to-refresh on; the listener hears each pull. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setErrorView(int layoutRes) {
        mErrorContainer.removeAllViews();
        mErrorView = LayoutInflater.from(getContext()).inflate(layoutRes, mErrorContainer, false);
        mErrorContainer.addView(mErrorView);
    }

    public View getErrorView() {
        return mErrorView;
    }
}
