/*
 * Returns false from both touch hooks, so it neither intercepts nor consumes touches; swipes never
 * change the page, and the events stay with the children or return to the parent.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动翻页的 ViewPager：只由 setCurrentItem 换页
 */
public class NoScrollViewpager extends ViewPager {

    public NoScrollViewpager(Context context) {
        super(context);
    }

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
