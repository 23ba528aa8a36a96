/*
 * Shifts the canvas so that a left compound drawable and the text are centered together
 * horizontally, then lets TextView draw as usual. Without a left drawable nothing is shifted.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左侧图标和文字作为一个整体水平居中显示的 TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable.
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            // The whole text is measured as one line; text that wraps would still be shifted by
            // this width.
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // save/restore keeps the translation from affecting anything drawn later on this
            // canvas.
            canvas.save();
            // Example: width 300, padding 10 on each side, text 100, icon 24, gap 8 gives body 132
            // and a shift of (300 - 132 - 20) / 2 = 74 px.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
