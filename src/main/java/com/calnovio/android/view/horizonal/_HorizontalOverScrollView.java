package com.calnovio.android.view.horizonal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.calnovio.android.util.AndroidUtils;

/**
 * 横向列表的容器：列表已滑到最右端还继续向左拖时，列表随手指（阻尼减半）移出；
 * 松手时拖出超过 60dp 则回调 OnReleaseListener，随后列表弹回原位。
 */
public class _HorizontalOverScrollView extends FrameLayout {

    public interface OnReleaseListener {
        void onRelease();
    }

    private static final float DAMPING = 0.5f;

    private final int mTouchSlop;
    private final int mReleaseDistance;
    private OnReleaseListener mOnReleaseListener;
    private float mDownX;
    private float mDownY;
    private boolean mIsOverScrolling;

    public _HorizontalOverScrollView(Context context) {
        this(context, null);
    }

    public _HorizontalOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mReleaseDistance = AndroidUtils.dip2px(context, 60);
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        this.mOnReleaseListener = listener;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsOverScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // 向左拖，且内容已不能再向右滚动
                if (dx < -mTouchSlop && Math.abs(dx) > Math.abs(dy) && !content.canScrollHorizontally(1)) {
                    mIsOverScrolling = true;
                    mDownX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!mIsOverScrolling || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                content.setTranslationX(Math.min(0, dx * DAMPING));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = -content.getTranslationX() > mReleaseDistance;
                content.animate().translationX(0).setDuration(200).start();
                mIsOverScrolling = false;
                if (release && mOnReleaseListener != null) {
                    mOnReleaseListener.onRelease();
                }
                return true;
            default:
                return true;
        }
    }
}
