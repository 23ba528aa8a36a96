/*
 * Each addHeart call creates its own ImageView at bottom centre and runs its own animation chain,
 * so several hearts can float at once. The animation is built inside post so the heart has been
 * laid out and its left, top and width are real. A 300ms fade and grow runs first, then a 2500ms
 * cubic Bézier flight from the start position to a random point at the top edge. The view is
 * removed when the chain ends.
 */
package com.calnovio.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnovio.android.R;

import java.util.Random;

/**
 * 点赞飘心：addHeart 在底部中间加一颗心，放大出现后沿随机的贝塞尔曲线向上飘并渐隐，结束后移除
 */
public class PeriscopeLayout extends RelativeLayout {

    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.event_love_selected);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL, TRUE);
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        heart.setLayoutParams(lp);
        addView(heart);

        heart.post(() -> {
            AnimatorSet enter = new AnimatorSet();
            enter.setDuration(300);
            enter.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
                    ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                    ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));

            final PointF start = new PointF(heart.getLeft(), heart.getTop());
            // End x is random within the width where the heart still fits. Math.max(1, ...) keeps
            // the nextInt bound positive when the layout is no wider than the heart, since nextInt
            // rejects 0.
            final PointF end = new PointF(random.nextInt(Math.max(1, getWidth() - heart.getWidth())), 0);
            // Control points at two thirds and one third of the height pull the path sideways at
            // random as it rises.
            final PointF control1 = new PointF(random.nextInt(Math.max(1, getWidth())), getHeight() * 2 / 3f);
            final PointF control2 = new PointF(random.nextInt(Math.max(1, getWidth())), getHeight() / 3f);
            ValueAnimator flow = ValueAnimator.ofFloat(0f, 1f);
            flow.setDuration(2500);
            flow.addUpdateListener(animation -> {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Cubic Bézier: t = 0 gives start and t = 1 gives end. At t = 0.5 the four weights
                // are 1/8, 3/8, 3/8 and 1/8.
                float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
                float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
                // Translation is relative to the laid-out position, so subtracting start turns the
                // curve point into an offset.
                heart.setTranslationX(x - start.x);
                heart.setTranslationY(y - start.y);
                // Fades from 1 to 0 over the flight, starting from the full alpha the enter
                // animation ended on.
                heart.setAlpha(1 - t);
            });

            AnimatorSet all = new AnimatorSet();
            all.playSequentially(enter, flow);
            all.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the view at the end keeps finished hearts from piling up in the
                    // layout.
                    removeView(heart);
                }
            });
            all.start();
        });
    }
}
