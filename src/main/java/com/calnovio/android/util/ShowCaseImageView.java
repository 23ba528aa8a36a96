/*
 * Draws a guide overlay. On each draw it fills an off-screen bitmap with translucent black, erases
 * a circle or rounded rectangle for every highlight target, and then paints that bitmap over the
 * view. Targets are in screen coordinates and are shifted by this view's own screen position, so
 * the holes line up with the real widgets. Setting targets or the animation flag triggers a
 * redraw.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的遮罩：半透明黑色铺满控件，按 CalculatorBean 的屏幕位置挖出圆形或圆角矩形的高亮区域
 */
public class ShowCaseImageView extends AppCompatImageView {

    public enum FocusShape {
        CIRCLE,
        ROUNDED_RECTANGLE
    }

    /**
     * Alpha 180 out of 255 gives black at about 70% opacity.
     */
    private static final int BACKGROUND_COLOR = Color.argb(180, 0, 0, 0);

    private List<CalculatorBean> mCalculatorBeen = new ArrayList<>();
    private boolean mAnimationEnabled = true;
    /**
     * CLEAR mode sets every pixel a shape covers to fully transparent, cutting holes in the mask
     * instead of painting on it.
     */
    private final Paint mErasePaint;
    private Bitmap mBitmap;
    private final int[] mLocation = new int[2];

    public ShowCaseImageView(Context context) {
        this(context, null);
    }

    public ShowCaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 是否有高亮区域的动画（调用方都关闭；关闭时静态绘制）
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.mAnimationEnabled = animationEnabled;
        invalidate();
    }

    /**
     * Stores the given list itself, so later changes to it appear on the next redraw. It must not
     * be null.
     */
    public void setCalculatorBeen(List<CalculatorBean> calculatorBeen) {
        this.mCalculatorBeen = calculatorBeen;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The mask bitmap is reused across draws and recreated only when the view's size changes.
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // eraseColor resets every pixel, which also removes the holes from the previous draw.
        mBitmap.eraseColor(BACKGROUND_COLOR);
        Canvas maskCanvas = new Canvas(mBitmap);
        // 高亮区域是屏幕坐标，换算成本控件内的坐标
        getLocationOnScreen(mLocation);
        for (CalculatorBean bean : mCalculatorBeen) {
            float cx = bean.getmCircleCenterX() - mLocation[0];
            float cy = bean.getmCircleCenterY() - mLocation[1];
            if (bean.getmFocusShape() == FocusShape.ROUNDED_RECTANGLE) {
                // The rectangle is centred on the target. For example, centre (200,300), width 100
                // and height 40 give left 150, top 280, right 250 and bottom 320. The radius value
                // also serves as the corner radius.
                RectF rect = new RectF(cx - bean.getmFocusWidth() / 2f, cy - bean.getmFocusHeight() / 2f,
                        cx + bean.getmFocusWidth() / 2f, cy + bean.getmFocusHeight() / 2f);
                maskCanvas.drawRoundRect(rect, bean.getmCircleRadius(), bean.getmCircleRadius(), mErasePaint);
            } else {
                // Any shape other than ROUNDED_RECTANGLE, CIRCLE included, is drawn as a circle.
                maskCanvas.drawCircle(cx, cy, bean.getmCircleRadius(), mErasePaint);
            }
        }
        // Drawn after super.onDraw, so the mask covers whatever image the view itself shows.
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }
}
