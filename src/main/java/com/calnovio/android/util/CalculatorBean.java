/*
 * A mutable value object with no logic of its own: the int fields start at 0 and the shape at
 * CIRCLE, and each getter returns what its setter last stored.
 */
package com.calnovio.android.util;

/**
 * 引导层上一个高亮区域的位置和形状（屏幕坐标，px）
 */
public class CalculatorBean {
    /**
     * Center point of the region in px; 0 until set.
     */
    private int mCircleCenterX;
    private int mCircleCenterY;
    /**
     * 圆形时为半径；圆角矩形时为圆角半径
     */
    private int mCircleRadius;
    /**
     * Width and height of the region in px; 0 until set.
     */
    private int mFocusWidth;
    private int mFocusHeight;
    /**
     * A bean whose shape is never set reports CIRCLE.
     */
    private ShowCaseImageView.FocusShape mFocusShape = ShowCaseImageView.FocusShape.CIRCLE;

    public int getmCircleCenterX() {
        return mCircleCenterX;
    }

    public void setmCircleCenterX(int mCircleCenterX) {
        this.mCircleCenterX = mCircleCenterX;
    }

    public int getmCircleCenterY() {
        return mCircleCenterY;
    }

    public void setmCircleCenterY(int mCircleCenterY) {
        this.mCircleCenterY = mCircleCenterY;
    }

    public int getmCircleRadius() {
        return mCircleRadius;
    }

    public void setmCircleRadius(int mCircleRadius) {
        this.mCircleRadius = mCircleRadius;
    }

    public int getmFocusWidth() {
        return mFocusWidth;
    }

    public void setmFocusWidth(int mFocusWidth) {
        this.mFocusWidth = mFocusWidth;
    }

    public int getmFocusHeight() {
        return mFocusHeight;
    }

    public void setmFocusHeight(int mFocusHeight) {
        this.mFocusHeight = mFocusHeight;
    }

    public ShowCaseImageView.FocusShape getmFocusShape() {
        return mFocusShape;
    }

    public void setmFocusShape(ShowCaseImageView.FocusShape mFocusShape) {
        this.mFocusShape = mFocusShape;
    }
}
