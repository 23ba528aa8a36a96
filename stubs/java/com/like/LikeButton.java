// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry serves.
// Written from the app's callers.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A heart that a tap toggles between liked and not liked, telling the {@link OnLikeListener}
 * which. {@link #setLiked} only sets the state. A disabled button ignores taps.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final HeartView mIcon;
    private boolean mLiked;
    private OnLikeListener mLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout attributes are ignored here; the library's LikeButton reads its icons, icon size
     * and starting state from them.
     */
    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIcon = new HeartView(context);
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        // A tap only flips the state and redraws the heart; the library's LikeButton also plays
        // its circle-and-dots burst animation when the heart becomes liked.
        mLiked = !mLiked;
        mIcon.invalidate();
        if (mLikeListener != null) {
            if (mLiked) {
                mLikeListener.liked(this);
            } else {
                mLikeListener.unLiked(this);
            }
        }
    }

    public void setLiked(Boolean status) {
        mLiked = status;
        mIcon.invalidate();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        mLikeListener = likeListener;
    }

    /** Draws a heart, filled when liked, outlined otherwise. */
    private class HeartView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        HeartView(Context context) {
            super(context);
            mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float size = Math.min(w, h) * 0.8f;
            float left = (w - size) / 2;
            float top = (h - size) / 2;
            mPath.reset();
            mPath.moveTo(left + size / 2, top + size);
            mPath.cubicTo(left - size * 0.1f, top + size * 0.55f, left + size * 0.1f, top,
                    left + size / 2, top + size * 0.28f);
            mPath.cubicTo(left + size * 0.9f, top, left + size * 1.1f, top + size * 0.55f,
                    left + size / 2, top + size);
            mPath.close();
            if (mLiked) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
