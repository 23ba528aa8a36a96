/*
 * Shows a sequence of full-screen guide pages one at a time on the activity's decor view. show
 * resets the position and adds the first page. Each dismiss removes the current page and adds the
 * next one, so nothing more is added after the last page.
 */
package com.calnovio.android.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层：把一组引导视图依次盖在 Activity 的最上层（DecorView），dismiss 关闭当前一页并显示下一页
 */
public class ShowCaseView {

    private final Activity mActivity;
    private final List<View> mViews = new ArrayList<>();
    /**
     * -1 means nothing has been shown yet. Any value at or past the page count means the sequence
     * is over.
     */
    private int mCurrentIndex = -1;

    public ShowCaseView(Activity activity) {
        this.mActivity = activity;
    }

    public void addViews(List<View> views) {
        mViews.addAll(views);
    }

    /**
     * 显示第一页
     */
    public void show() {
        mCurrentIndex = -1;
        showNext();
    }

    /**
     * 关闭当前一页，还有下一页时显示下一页
     */
    public void dismiss() {
        if (mCurrentIndex >= 0 && mCurrentIndex < mViews.size()) {
            View current = mViews.get(mCurrentIndex);
            // Removes the page through its actual parent and skips a page that is already
            // detached.
            if (current.getParent() instanceof ViewGroup) {
                ((ViewGroup) current.getParent()).removeView(current);
            }
        }
        showNext();
    }

    private void showNext() {
        mCurrentIndex++;
        // Past the end nothing is added. Further dismiss calls only raise the index.
        if (mCurrentIndex >= mViews.size()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        decorView.addView(mViews.get(mCurrentIndex), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
