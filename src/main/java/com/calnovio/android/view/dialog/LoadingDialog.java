/*
 * Shows a themed loading popup whose image spins continuously and whose caption can be changed.
 * Both constructors inflate the layout through initView, which schedules the spin to start 350 ms
 * later on the inflated view.
 */
package com.calnovio.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calnovio.android.R;

public class LoadingDialog extends Dialog {

    private TextView mTvLoadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingStyle);
        initView();
    }

    private void initView() {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_rotate_loading, null);
        mTvLoadingText = (TextView) view.findViewById(R.id.tv_loading_text);
        final View imageView = view.findViewById(R.id.iv_loading);
        setContentView(view);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation(imageView);
            }
        }, 350);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }


    /**
     * Rotates from 0 to 359 degrees about the view's centre over 1500 ms. A repeat count of -1 is
     * RotateAnimation.INFINITE, and the linear interpolator keeps the speed constant across each
     * turn.
     */
    private void startAnimation(View imageView) {
        Animation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Null or empty input falls back to a default caption. The null check on mTvLoadingText covers
     * a layout where findViewById found no caption view.
     */
    public void setLoadingText(String loadingText) {
        if (TextUtils.isEmpty(loadingText))
            loadingText = "   正在加载中...";
        if (mTvLoadingText != null)
            mTvLoadingText.setText(loadingText);
    }

}
