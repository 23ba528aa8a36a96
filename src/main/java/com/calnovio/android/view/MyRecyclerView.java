/*
 * Checks the child at index 0 after every layout and every scroll, and calls the listener only
 * when that view object differs from the last one seen. The listener receives the view and its
 * adapter position from getChildAdapterPosition.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向滚动的 RecyclerView：滚动后第一个可见的 item 变化时通知 OnItemScrollChangeListener
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * 当前第一个可见的 item
     */
    private View mCurrentView;

    /**
     * Optional; when it is null, changes are still tracked in mCurrentView but nobody is told.
     */
    private OnItemScrollChangeListener mItemScrollChangeListener;

    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);
    }

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemScrollChangeListener(OnItemScrollChangeListener listener) {
        this.mItemScrollChangeListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        notifyFirstChild();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        notifyFirstChild();
    }

    private void notifyFirstChild() {
        // With no children nothing is reported and mCurrentView is kept.
        if (getChildCount() == 0) {
            return;
        }
        View newView = getChildAt(0);
        // Compared by object identity, so a report happens when a different view object reaches
        // index 0.
        if (newView != mCurrentView) {
            mCurrentView = newView;
            if (mItemScrollChangeListener != null) {
                mItemScrollChangeListener.onChange(mCurrentView, getChildAdapterPosition(mCurrentView));
            }
        }
    }
}
