/*
 * Shows a modal loading dialog with a spinning image and a text label. Each constructor applies a
 * theme and then builds the content view. The spin starts 350 ms later through a runnable posted
 * on the root view. setLoadingText can replace the label at any time after construction.
 */
package com.calnovio.android.view;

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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rotate_loading, null);
        mTvLoadingText = ((TextView) view.findViewById(R.id.tv_loading_text));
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

    private void startAnimation(View view) {
        // Rotates from 0 to 359 degrees around the view's centre. One turn takes 1500 ms, a repeat
        // count of -1 repeats without end, and the linear interpolator keeps the speed even
        // through each turn.
        Animation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
    public void setLoadingText(String loadingText){
        // Null or empty input falls back to the default Chinese label, so this method never leaves
        // the label blank.
        if (TextUtils.isEmpty(loadingText)) {
            loadingText = "   正在加载中...";
        }
        if(mTvLoadingText!=null){
            mTvLoadingText.setText(loadingText);
        }
    }

}
