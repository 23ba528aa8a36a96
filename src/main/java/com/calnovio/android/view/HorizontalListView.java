/*
 * Shows every item of a ListAdapter in a horizontal LinearLayout inside a HorizontalScrollView.
 * populate() removes all child views and asks the adapter for new ones with no convertView, so
 * views are never recycled. It runs from setAdapter and whenever the registered DataSetObserver
 * reports a change or an invalidation. A click listener set on each child forwards the position
 * and the item id to the item click listener.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器的顺序横向排列所有 item，可左右滑动；点击 item 回调 AdapterView.OnItemClickListener
 * （parent 参数为 null）。适配器数据变化时重新生成。
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Registered only with the current adapter; each change rebuilds every item view.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides the horizontal scrollbar.
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container wraps its content width, so it can grow wider than this view, which is
        // what makes horizontal scrolling possible.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its changes stop rebuilding this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        populate();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void populate() {
        // Cleared before the null check, so a null adapter leaves the list empty.
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // Passing null as convertView makes the adapter create a new view for every item on
            // every rebuild.
            View child = mAdapter.getView(i, null, mContainer);
            // Setting this listener replaces any click listener the adapter put on the item's root
            // view.
            child.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is captured per item, while getItemId is read from the current
                    // adapter at click time.
                    mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                }
            });
            mContainer.addView(child);
        }
    }
}
