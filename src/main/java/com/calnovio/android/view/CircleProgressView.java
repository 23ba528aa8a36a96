/*
 * Draws a ring progress indicator made of a light grey full circle, a colored arc from 12 o'clock
 * sweeping progress/100 of a turn, and the percentage text centered inside. Both setters store the
 * value and redraw; progress values outside 0–100 are drawn as given.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calnovio.android.util.AndroidUtils;

/**
 * 圆环进度条：灰色底环上按进度(0-100)从 12 点方向画出进度弧，中间显示百分比
 */
public class CircleProgressView extends View {

    /**
     * Divisor that maps progress to a fraction of a full turn.
     */
    private static final int MAX_PROGRESS = 100;

    private int mProgress = 0;
    private int mCircleLineStrokeWidth = 8; // 圆环线宽
    private final RectF mRectF = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 60 dp, used on each side unless the parent's spec requires another size.
     */
    private final int mDefaultSize;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = AndroidUtils.dip2px(context, 60);
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * 圆环线宽（px）
     */
    public void setmCircleLineStrokeWidth(int circleLineStrokeWidth) {
        this.mCircleLineStrokeWidth = circleLineStrokeWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything is drawn in a square of this side anchored at the top-left corner, so in a
        // non-square view the ring is not centered on the longer axis.
        int size = Math.min(getWidth(), getHeight());
        float half = mCircleLineStrokeWidth / 2f;
        // Inset by half the stroke so the stroke stays inside the square; side 120 with stroke 8
        // gives a rect from 4 to 116.
        mRectF.set(half, half, size - half, size - half);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawArc(mRectF, -90, 360, false, mPaint); // 进度条背景圆圈
        mPaint.setColor(Color.rgb(229, 119, 90));
        // Progress 40 sweeps 40 / 100 * 360 = 144°.
        canvas.drawArc(mRectF, -90, ((float) mProgress / MAX_PROGRESS) * 360, false, mPaint); // 进度圆弧

        String percent = mProgress + "%";
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(211, 82, 47));
        // Text height scales with the view: a quarter of the square's side.
        mPaint.setTextSize(size / 4f);
        float textWidth = mPaint.measureText(percent);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Horizontal centering uses the measured width; the baseline is lowered by half of (ascent
        // + descent), where ascent is negative, e.g. ascent -28 and descent 7 put the baseline
        // 10.5 px below center.
        canvas.drawText(percent, size / 2f - textWidth / 2, size / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
