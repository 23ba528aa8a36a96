/*
 * Stacks one white, centered label per string in the given list, sizing each text by its length.
 * It can also play a grow-and-spin animation on the whole layout.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 点赞信息布局
 */
public class VoteLinearLayout extends LinearLayout {

    private List<String> mPraiseList;

    /**
     * Total text size in sp that each label spreads across its characters; see setData.
     */
    private  float mTxtSize = 110;
    private TextView mTxtView;

    private Context context;
    public VoteLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public VoteLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }

    public void setData(List<String> praiseList){
        addView(new View(getContext()));
        // Clears the labels from earlier calls, so each call replaces the list rather than adding
        // to it.
        removeAllViews();
        if (praiseList != null && praiseList.size() != 0) {
             for(String str : praiseList) {
                 mTxtView = new TextView(getContext());

                 mTxtView.setTextColor(Color.WHITE);
                 mTxtView.setGravity(Gravity.CENTER);
                 mTxtView.setIncludeFontPadding(false);
                 mTxtView.setPadding(0,0,0,0);
                 // The size shrinks with string length, so longer strings take roughly the same
                 // width: a two-character string gets 110 / 2 = 55sp, and a four-character one
                 // gets 27.5sp.
                 mTxtView.setTextSize(mTxtSize / str.length());
                 mTxtView.setText(str);
                 addView(mTxtView);
            }
        }
    }
    /**
     * Scales the layout from nothing to full size about its center while turning it one full
     * circle, both over 1000 ms. AnimationSet(true) makes the two share one interpolator. Only the
     * drawing is transformed; the layout bounds stay unchanged.
     */
    public void btnScaleSelf() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(1000);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        RotateAnimation rotateAnimation = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(1000);
        animationSet.addAnimation(rotateAnimation);
        this.startAnimation(animationSet);


    }

}
