/*
 * A JzvdStd player that loops: when playback reaches its end on its own, the superclass completion
 * handling runs first and then the video starts again.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JZVideoPlayerStandardLoopVideo extends JzvdStd {

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        startVideo();
    }

}
