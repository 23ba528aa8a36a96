/*
 * Drives an AudioManager from touches. ACTION_DOWN registers this button as the state listener and
 * calls prepareAudio, and recording counts as started only when the wellPrepared callback arrives.
 * Moves update a cancel flag and the button text, and up or cancel ends the gesture through
 * finishRecord, which times the clip and either cancels it, rejects it as too short, or releases
 * it and reports the file. A delayed runnable on the main looper ends the recording at
 * MAX_SECONDS. reset returns the flags and the text to the idle state.
 */
package com.calnovio.android.view.audioRecorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ToastUtil;

import java.io.File;

/**
 * 按住说话的录音按钮：按下开始录音，松开结束；手指上滑离开按钮超过 50dp 松开则取消。
 * 录音不足 1 秒时丢弃，最长 60 秒自动结束。结束时回调 AudioFinishRecorderListener(秒数, 录音文件)。
 */
public class AudioRecorderButton extends AppCompatButton implements AudioManager.AudioStateListener {

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";
    private static final float MIN_SECONDS = 1f;
    private static final float MAX_SECONDS = 60f;

    /**
     * Cancel distance in pixels, from AndroidUtils.dip2px(context, 50).
     */
    private final int mCancelDistance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AudioManager mAudioManager;
    private AudioFinishRecorderListener mListener;
    private boolean isRecording;
    private boolean isWantCancel;
    private long mStartTime;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, File file);
    }

    /**
     * Posted by wellPrepared. The isRecording check makes it do nothing if the gesture has already
     * ended.
     */
    private final Runnable mMaxTimeRunnable = () -> {
        if (isRecording) {
            finishRecord(false);
        }
    };

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCancelDistance = AndroidUtils.dip2px(context, 50);
        // Obtained through AudioManager.getInstance(); every ACTION_DOWN registers this button as
        // its listener again.
        mAudioManager = AudioManager.getInstance();
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.mListener = listener;
    }

    @Override
    public void wellPrepared() {
        isRecording = true;
        // uptimeMillis is monotonic, so wall-clock changes do not affect the measured length.
        mStartTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(mMaxTimeRunnable, (long) (MAX_SECONDS * 1000));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isWantCancel = false;
                setText(TEXT_RECORDING);
                mAudioManager.setOnAudioStateListener(this);
                mAudioManager.prepareAudio();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Cancels when the finger is more than mCancelDistance above or below the
                    // button, or any distance past its left or right edge. Example: a 100px-tall
                    // button with mCancelDistance 150 cancels at y = -160 but not at y = -100.
                    isWantCancel = event.getY() < -mCancelDistance || event.getY() > getHeight() + mCancelDistance
                            || event.getX() < 0 || event.getX() > getWidth();
                    setText(isWantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    // ACTION_CANCEL always discards the clip, wherever the finger is.
                    finishRecord(isWantCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                } else {
                    // If wellPrepared has not arrived yet, the manager is told to cancel and the
                    // button goes back to idle.
                    mAudioManager.cancel();
                    reset();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void finishRecord(boolean cancel) {
        // Removing the timer stops it from ending a later recording.
        mHandler.removeCallbacks(mMaxTimeRunnable);
        // Elapsed time in seconds. Example: 2350ms gives 2.35.
        float seconds = (SystemClock.uptimeMillis() - mStartTime) / 1000f;
        if (cancel) {
            mAudioManager.cancel();
        } else if (seconds < MIN_SECONDS) {
            mAudioManager.cancel();
            ToastUtil.showToast("录音时间过短");
        } else {
            mAudioManager.release();
            if (mListener != null) {
                // Capped at MAX_SECONDS because the timed runnable can run slightly after the
                // limit.
                mListener.onFinish(Math.min(seconds, MAX_SECONDS), mAudioManager.getCurFilePath());
            }
        }
        // Every path ends here, so the flags and text are reset whether the clip was sent,
        // rejected or cancelled.
        reset();
    }

    private void reset() {
        isRecording = false;
        isWantCancel = false;
        setText(TEXT_NORMAL);
    }
}
