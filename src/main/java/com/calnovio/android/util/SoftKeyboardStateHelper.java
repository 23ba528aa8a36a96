/*
 * Infers soft keyboard visibility from layout changes. On every global layout it compares the root
 * view's full height with the visible window frame. It calls the opened or closed callback on
 * every registered listener only when the inferred state flips.
 */
package com.calnovio.android.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的打开/关闭：根布局可见区域比根布局高度少 100dp 以上时视为键盘打开
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // For example, a root height of 1920 and a visible frame from 0 to 1000 give a difference
        // of 920 px. That is above the 100dp threshold (300 px at density 3), so the keyboard
        // counts as open and 920 is reported as its height.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        int threshold = AndroidUtils.dip2px(activityRootView.getContext(), 100);
        // The stored flag means each state change notifies listeners only once. A difference
        // exactly equal to the threshold changes nothing in either direction.
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    /**
     * Returns this for chaining. A listener added twice is called twice.
     */
    public SoftKeyboardStateHelper addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
        return this;
    }
}
