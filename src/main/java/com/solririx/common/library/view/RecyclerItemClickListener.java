/*
 * Turns touches on a RecyclerView into item click and long-press callbacks. The RecyclerView hands
 * touches to onInterceptTouchEvent, which records the view and feeds the event to a
 * GestureDetector. When a tap completes, the detector returns true and the row under the finger is
 * reported as clicked. A long press is reported from the detector's callback, using the recorded
 * RecyclerView to find the row.
 */
package com.solririx.common.library.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 的 item 点击/长按：通过手势识别判断单击、长按落在哪个 item 上，回调 OnItemClickListener
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 只需要实现关心的回调
     */
    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    /**
     * Set on each intercepted touch and null until the first one, which the long-press callback
     * checks for.
     */
    private RecyclerView mRecyclerView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true only on tap-up makes the detector report just the event that
                // completes a tap, so down and move events are not taken as clicks.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mRecyclerView == null) {
                    return;
                }
                View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    // The adapter position can be RecyclerView.NO_POSITION (-1) when the row no
                    // longer maps to an adapter item; it is passed on as is.
                    mListener.onItemLongClick(childView, mRecyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        mRecyclerView = view;
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events that land on a child while a
        // listener is set; a down between rows never reaches it.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            // Intercepting the tap-up keeps the row and the RecyclerView from handling that touch
            // as well.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
