/*
 * Video view whose onMeasure sizes itself only from the measure specs. mVideoWidth and
 * mVideoHeight are never assigned and stay 0, so getDefaultSize yields the parent's size for
 * EXACTLY or AT_MOST and 0 for UNSPECIFIED.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenView extends VideoView {
    private int mVideoWidth;
    private int mVideoHeight;

    public FullScreenView(Context context) {
        super(context);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
