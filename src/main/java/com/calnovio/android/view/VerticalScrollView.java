/*
 * A scroll view that leaves sideways drags to its children, so content inside it that scrolls
 * horizontally keeps working.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * The down point is saved so that each move can be compared with where the gesture began. When
     * horizontal travel exceeds vertical travel, the event is not intercepted: from (0,0) to
     * (30,10) the child gets it, while (10,30) or a tie falls through to the ScrollView's own
     * check.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY)) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }
}
