/*
 * Replaces only smoothScrollToPosition, building a LinearSmoothScroller whose speed comes from
 * MILLISECONDS_PER_INCH. All other scrolling uses LinearLayoutManager's default behaviour.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 平滑滚动较慢的 LinearLayoutManager（每英寸 300ms）
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 300f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the layout manager to tell the scroller which direction the target lies in.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel. Example: at 480 dpi, 300 / 480 = 0.625ms per pixel, so 1000
                // pixels take about 625ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
