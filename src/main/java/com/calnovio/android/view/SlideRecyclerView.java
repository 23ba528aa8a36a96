/*
 * onInterceptTouchEvent decides whether a gesture is a horizontal slide on one row, and
 * onTouchEvent then scrolls that row's content between 0 and the width of its last child.
 * mFlingView is the row under the current gesture and mOpenView is the row left open; pressing a
 * different row closes the open one first. A slide can only start on a row that is a ViewGroup
 * with at least two children.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单列表：item 是横向的布局，最后一个子控件为菜单（如删除），初始在屏幕右侧之外。
 * 向左滑动 item 露出菜单，松手后超过一半则完全展开，否则收回；同一时间只展开一个，closeMenu 收回。
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    /**
     * Row under the current gesture, found at ACTION_DOWN; null when that child is not a
     * ViewGroup.
     */
    private ViewGroup mFlingView;
    private ViewGroup mOpenView;
    /**
     * Width of the touched row's last child, read at ACTION_DOWN; 0 stops a slide from starting
     * for this gesture.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 收回已展开的菜单
     */
    public void closeMenu() {
        if (mOpenView != null && mOpenView.getScrollX() != 0) {
            mOpenView.scrollTo(0, 0);
        }
        mOpenView = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mDownX stays fixed for the slop test, while mLastX moves with the finger to give
                // the per-move scroll delta.
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mIsSliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                mFlingView = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (mOpenView != null && mOpenView != mFlingView) {
                    closeMenu();
                }
                mMenuWidth = 0;
                if (mFlingView != null && mFlingView.getChildCount() >= 2) {
                    mMenuWidth = mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // Claims the gesture only after horizontal movement passes the touch slop and
                // exceeds vertical movement; vertical drags go to normal list scrolling.
                if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSliding && mFlingView != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX and shows more of the menu; the result
                    // is clamped to [0, mMenuWidth].
                    int scrollX = mFlingView.getScrollX() + (int) (mLastX - e.getX());
                    mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                    mLastX = e.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu opens fully, otherwise it closes. Example: a 200px menu
                    // released at 120 opens, at 80 it closes.
                    if (mFlingView.getScrollX() > mMenuWidth / 2) {
                        mFlingView.scrollTo(mMenuWidth, 0);
                        mOpenView = mFlingView;
                    } else {
                        mFlingView.scrollTo(0, 0);
                        // mOpenView is cleared only when this row was the open one.
                        if (mOpenView == mFlingView) {
                            mOpenView = null;
                        }
                    }
                    mIsSliding = false;
                    return true;
                default:
                    // While sliding, other actions are consumed so the list does not react to
                    // them.
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
