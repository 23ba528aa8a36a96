/*
 * Treats child 0 as the first row and every later child as another row, setting the later ones
 * GONE when collapsed and VISIBLE otherwise. Both setters apply the state at once and request
 * layout. onMeasure applies it again after the parent's measure and measures a second time only if
 * some row changed.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 社团相册图片：与圈子图片相同的宫格排列，可以收起（只显示第一行）或展开（显示全部）
 */
public class SocialImageView extends CircleMultiImageView {

    /**
     * 是否收起
     */
    private boolean mCollapsed;

    public SocialImageView(Context context) {
        super(context);
    }

    public SocialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 展开，显示全部图片
     */
    public void setViewVisible() {
        mCollapsed = false;
        applyRowVisibility();
        requestLayout();
    }

    /**
     * 收起，只显示第一行
     */
    public void setViewGone() {
        mCollapsed = true;
        applyRowVisibility();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宫格在第一次测量时才生成，生成后按收起状态设置各行并重新测量
        if (applyRowVisibility()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns true only when some row's visibility changed; with zero or one child nothing changes
     * and it returns false.
     */
    private boolean applyRowVisibility() {
        boolean changed = false;
        int visibility = mCollapsed ? View.GONE : View.VISIBLE;
        for (int i = 1; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() != visibility) {
                row.setVisibility(visibility);
                changed = true;
            }
        }
        return changed;
    }
}
