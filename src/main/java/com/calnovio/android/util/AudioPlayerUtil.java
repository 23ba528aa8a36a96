/*
 * Wraps one reusable MediaPlayer. start plays a URL, reusing the existing player after reset if
 * there is one. stop releases the player and drops the reference, so the next start creates a new
 * one.
 */
package com.calnovio.android.util;

import android.media.MediaPlayer;

public class AudioPlayerUtil {
    private static final String TAG = "AudioRecordTest";
    private MediaPlayer mPlayer;

    public AudioPlayerUtil() {
    }

    /**
     * Any exception from setDataSource, prepare or start is swallowed and the player is still
     * returned, so the return value does not show whether playback began. prepare blocks the
     * calling thread until the source is ready.
     */
    public MediaPlayer start(String url) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();

        } catch (Exception e) {
        }
        return mPlayer;
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Returns false after stop, because the player is then null.
     */
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Like the getters and the listener setter below, this needs start to have run with no later
     * stop, since mPlayer is otherwise null.
     */
    public void pause() {
        mPlayer.pause();
    }

    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener);
    }

    public int getDuration() {
        return mPlayer.getDuration();
    }
}
