/*
 * Draws two filled sine waves rising from the bottom edge to a level given as a share of the
 * height. start runs a repeating linear animator that moves mPhase from 0 to 2π every 2 seconds
 * and redraws on each step. onDraw draws the wave twice, the second a quarter period ahead,
 * reusing one Path and one Paint. The animator is cancelled when the view leaves the window.
 */
package com.calnovio.android.view.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 双层水波：两条相位不同、向左流动的正弦波，从底部填充到 setWaveHeightPercent 给出的高度比例；start 后开始流动
 */
public class WaveView2 extends View {

    /**
     * Wave height above and below the level, as a share of the view height: a 200 px tall view
     * gets an amplitude of 10 px.
     */
    private static final float WAVE_AMPLITUDE_RATIO = 0.05f;

    private int mWave1Color = 0x473770DD;
    private int mWave2Color = 0x473770DD;
    private float mWaveHeightPercent = 0.5f;
    private float mPhase = 0f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;

    public WaveView2(Context context) {
        this(context, null);
    }

    public WaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setWave1Color(int color) {
        this.mWave1Color = color;
        invalidate();
    }

    public void setWave2Color(int color) {
        this.mWave2Color = color;
        invalidate();
    }

    /**
     * 水面高度占控件高度的比例（0-1）
     */
    public void setWaveHeightPercent(float percent) {
        // Clamped to 0..1, so 1.3 becomes 1 (full) and -0.2 becomes 0 (empty).
        this.mWaveHeightPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    /**
     * 开始流动（已在流动时不重复开始）
     */
    public void start() {
        // A running animator is kept, so repeated calls do not stack animators; after a cancel on
        // detach, the next call builds a new one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout; a zero width would also make omega infinite in drawWave.
        if (width == 0 || height == 0) {
            return;
        }
        drawWave(canvas, width, height, mPhase, mWave1Color);
        // Offset by π/2, a quarter period; drawn second, so where both waves overlap the second
        // colour lies over the first.
        drawWave(canvas, width, height, mPhase + (float) (Math.PI / 2), mWave2Color);
    }

    private void drawWave(Canvas canvas, int width, int height, float phase, int color) {
        float amplitude = height * WAVE_AMPLITUDE_RATIO;
        // Distance of the mean water line from the top: at 0.5 on a 200 px view it sits 100 px
        // down.
        float level = height * (1 - mWaveHeightPercent);
        // One full sine period spans the view width.
        double omega = 2 * Math.PI / width;
        mPath.reset();
        // The outline starts at the bottom-left corner, follows the curve, then drops down the
        // right edge and closes along the bottom.
        mPath.moveTo(0, height);
        // Samples every 4 px; when the width is not a multiple of 4, the last sample falls short
        // (width 10 samples 0, 4 and 8), and the lineTo after the loop runs from there to the
        // bottom-right corner.
        for (int x = 0; x <= width; x += 4) {
            float y = (float) (amplitude * Math.sin(omega * x + phase)) + level;
            mPath.lineTo(x, y);
        }
        mPath.lineTo(width, height);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
