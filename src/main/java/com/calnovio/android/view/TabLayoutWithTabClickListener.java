/*
 * Reports every touch that starts on the tab strip to an optional listener before the TabLayout
 * handles it as usual.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TabLayoutWithTabClickListener extends TabLayout {
    private OnClickTabLayoutListener listener;

    public TabLayoutWithTabClickListener(Context context) {
        super(context);
    }

    public TabLayoutWithTabClickListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fires only on ACTION_DOWN, so one gesture notifies once, even when it selects no tab. The
     * super call keeps tab selection and scrolling working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTabLayoutClick();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setListener(OnClickTabLayoutListener listener) {
        this.listener = listener;
    }

    public interface OnClickTabLayoutListener {
        public void onTabLayoutClick();
    }
}
