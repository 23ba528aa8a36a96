/*
 * Places visible children in one row, with each child after the first pulled left by mPileWidth;
 * measuring and layout use the same rule, and GONE children take no space. Later children cover
 * earlier ones because a ViewGroup draws its children in index order. The height is the tallest
 * visible child plus padding.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.util.AndroidUtils;

/**
 * 头像堆叠布局：子控件从左到右排成一行，后一个压住前一个一部分（重叠 8dp），后加的在上层
 */
public class PileLayout extends ViewGroup {

    /**
     * Overlap in pixels, from AndroidUtils.dip2px(context, 8).
     */
    private final int mPileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPileWidth = AndroidUtils.dip2px(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first visible child counts in full and every later one loses the overlap.
            // Example: three 40px children with 10px overlap give 40 + 30 + 30 = 100px.
            width += child.getMeasuredWidth() - (visible > 0 ? mPileWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
            visible++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                left -= mPileWidth;
            }
            // Every child is top-aligned at the top padding; shorter children are not centred.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
            first = false;
        }
    }
}
