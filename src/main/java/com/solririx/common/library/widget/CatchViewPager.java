/*
 * A ViewPager that catches IllegalArgumentException from its own touch handling, prints the stack
 * trace and reports the event as not handled instead of letting the exception propagate.
 */
package com.solririx.common.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：吞掉多指缩放时 ViewPager 抛出的 IllegalArgumentException
 */
public class CatchViewPager extends ViewPager {

    public CatchViewPager(Context context) {
        super(context);
    }

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Treated as not intercepted, so the event still goes on to the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Reported as unhandled; the exception goes no further.
            return false;
        }
    }
}
