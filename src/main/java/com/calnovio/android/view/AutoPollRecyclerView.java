/*
 * Scrolls itself continuously after start() by means of a Runnable that reposts itself every 16 ms
 * and scrolls 2 px per step while running is true. That gives about 60 steps per second. Detaching
 * from the window clears the flag and removes the pending post, which ends the loop.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的 RecyclerView：start 后每隔一小段时间向下滚动几个像素，形成持续滚动的效果
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay in milliseconds between scroll steps.
     */
    private static final long TIME_AUTO_POLL = 16;
    private final AutoPollTask autoPollTask;
    /**
     * The loop keeps reposting only while this is true; start() sets it and onDetachedFromWindow
     * clears it.
     */
    private boolean running;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * Holds the view only weakly, so the posted task by itself does not keep the view reachable;
     * if the view is gone, run does nothing.
     */
    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running) {
                // RecyclerView ignores the offset on an axis its layout manager cannot scroll, so
                // only one axis moves for a linear list.
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    /**
     * 开始自动滚动（已在滚动时先停下再重新开始）
     */
    public void start() {
        if (running) {
            // Removing the pending post first keeps a single chain; otherwise two chains would
            // scroll at double speed.
            removeCallbacks(autoPollTask);
        }
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(autoPollTask);
    }
}
