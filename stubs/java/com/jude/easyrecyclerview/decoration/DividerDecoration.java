// Stand-in for jude EasyRecyclerView (com.jude:easyrecyclerview), which no registry serves.
// Written from the app's callers.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of {@code height} px in {@code color} after every item but the last, inset by
 * {@code paddingLeft}/{@code paddingRight} px at its two ends (top and bottom in a horizontal
 * list).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = height;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, mHeight, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (horizontal) {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop() + mPaddingLeft, left + mHeight,
                        parent.getHeight() - parent.getPaddingBottom() - mPaddingRight, mPaint);
            } else {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + mPaddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mPaddingRight, top + mHeight, mPaint);
            }
        }
    }
}
