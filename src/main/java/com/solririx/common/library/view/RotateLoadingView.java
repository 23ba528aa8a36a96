/*
 * A loading spinner made of two 90° arcs facing each other across a circle. start runs a repeating
 * linear animator that turns mStartAngle from 0 to 360 once per second and redraws on each step.
 * onDraw sizes the stroke and ring from the smaller side on every frame. Without a fixed size the
 * view asks for 48 dp, and the animator is cancelled on detach.
 */
package com.solririx.common.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的旋转圆弧：两段相对的圆弧绕中心旋转，start 后开始转动
 */
public class RotateLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private final int mDefaultSize;
    private float mStartAngle = 0f;
    private ValueAnimator mAnimator;

    public RotateLoadingView(Context context) {
        this(context, null);
    }

    public RotateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp is converted to pixels once, for example 144 px at a density of 3.
        mDefaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * 开始旋转
     */
    public void start() {
        // A running animator is kept rather than starting a second one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact size, caps 48 dp at the allowed maximum for an at-most spec,
        // and uses 48 dp when unconstrained.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side and sits at the top-left: a 100 x 60 view draws in a 60
        // px square.
        int size = Math.min(getWidth(), getHeight());
        float strokeWidth = size / 10f;
        mPaint.setStrokeWidth(strokeWidth);
        // Inset by a full stroke width; since the stroke is centred on the arc, a 60 px view with
        // its 6 px stroke paints between 3 and 57 px.
        mRectF.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        canvas.drawArc(mRectF, mStartAngle, 90, false, mPaint);
        // The same 90° sweep 180° further round, so the two arcs stay opposite while turning.
        canvas.drawArc(mRectF, mStartAngle + 180, 90, false, mPaint);
    }
}
