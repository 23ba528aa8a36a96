/*
 * Shows a seconds countdown as text such as "3s", driven by a CountDownTimer that ticks once per
 * second, and calls OnLoadingFinishListener when it reaches zero. start() cancels any running
 * timer before creating a new one. Detaching from the window cancels the timer, so the finish
 * callback does not fire after the view is removed.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 启动页的倒计时：显示剩余秒数，倒计时结束时回调 OnLoadingFinishListener
 */
public class CountDownView extends AppCompatTextView {

    /**
     * 倒计时秒数
     */
    private int mLoadingTime = 3;
    /**
     * The active timer; each start() replaces it.
     */
    private CountDownTimer mTimer;
    private OnLoadingFinishListener mOnLoadingFinishListener;

    public interface OnLoadingFinishListener {
        void onLoadingFinish();
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        this.mOnLoadingFinishListener = listener;
    }

    /**
     * 倒计时秒数
     */
    public void setmLoadingTime(int loadingTime) {
        // Takes effect at the next start(); a running countdown keeps its original length.
        this.mLoadingTime = loadingTime;
    }

    /**
     * 开始倒计时（已在倒计时时重新开始）
     */
    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Shows the full time before the timer begins.
        setText(mLoadingTime + "s");
        // Multiplying by 1000L keeps the total in long arithmetic.
        mTimer = new CountDownTimer(mLoadingTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 2,400 ms left gives (2,400 + 999) / 1000 = 3, so "3s"; 1 ms left
                // still shows "1s", and only onFinish shows "0s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("0s");
                if (mOnLoadingFinishListener != null) {
                    mOnLoadingFinishListener.onLoadingFinish();
                }
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
