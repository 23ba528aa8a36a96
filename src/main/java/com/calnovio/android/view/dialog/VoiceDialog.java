/*
 * Runs a bottom-sheet voice recorder driven by a long-press capture button and the AudioManager
 * instance. recordStart asks the recorder to prepare, and its wellPrepared callback posts
 * MSG_AUDIO_PREPARED. That message sets isRecording and starts a thread that adds 1000 ms to mTime
 * each second and posts MSG_VOICE_CHANGE, so the elapsed time is drawn on the handler's thread.
 * recordEnd clears isRecording, which ends that loop, releases the recorder and passes the
 * duration and file to the listener. Short recordings and errors cancel the recorder instead.
 */
package com.calnovio.android.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.calnovio.android.R;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.CaptureButton2;
import com.calnovio.android.view.audioRecorder.AudioManager;

import java.io.File;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class VoiceDialog extends BaseBottomDialog implements View.OnClickListener, CaptureListener, AudioManager.AudioStateListener {

    /**
     * 录音准备完成时发送，由onAudioStateListener#wellPrepared触发
     */
    private static final int MSG_AUDIO_PREPARED = 0x110;
    /**
     * 在录音时候，每隔1000ms发送一次，更新对话框中的录音时长
     */
    private static final int MSG_VOICE_CHANGE = 0x111;

    /**
     * Volatile so that the counting thread sees the false written by recordEnd or reset and leaves
     * its loop.
     */
    private volatile boolean isRecording = false;

    private TextView mTxtVoice;

    private CaptureButton2 captureButton2;
    private AudioFinishRecorderListener mListener;

    /** 录音类 */
    private AudioManager mAudioManager;


    /**
     * 单位为毫秒
     */
    private long mTime;

    /**
     * Built without a looper argument, so messages run on the looper of the thread that constructs
     * the dialog; the view update below relies on that being the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    isRecording = true;
                    new Thread(mGetVolumeRunnable).start();
                    break;
                case MSG_VOICE_CHANGE:
                    mTxtVoice.setText(TimeUtils.long2String(mTime));
                    break;
            }
        }
    };
    private Runnable mGetVolumeRunnable = () -> {
        // The flag is checked only after each one-second sleep, so one more second may be added
        // after a stop; after three full seconds, mTime reads 3000.
        while (isRecording) {
            try {
                Thread.sleep(1000);
                mTime += 1000;
                mHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public void wellPrepared() {
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }


    public static VoiceDialog newInstance() {
        VoiceDialog dialog = new VoiceDialog();
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_voice;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.img_back).setOnClickListener(this);
        mTxtVoice = v.findViewById(R.id.txt_voice);
        captureButton2 = v.findViewById(R.id.rb_voice);
        captureButton2.setCaptureLisenter(this);
        // 只允许长按录音
        captureButton2.setButtonFeatures(CaptureButton2.BUTTON_STATE_ONLY_RECORDER);
        captureButton2.setDuration(60 * 1000);
        captureButton2.resetState();
        init();
    }

    private void init() {
        //设置录音状态监听
        mAudioManager = AudioManager.getInstance();
        mAudioManager.setOnAudioStateListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            dismiss();
        }
    }

    @Override
    public void takePictures() {
        Log.e("TAG", "onClick: ");
        // The button is set to record-only, so this callback cancels any recording instead of
        // taking a picture.
        mAudioManager.cancel();
    }

    @Override
    public void recordShort(long time) {
        // Stops the counting and discards the recording before telling the user it was too short
        // and closing.
        reset();
        mAudioManager.cancel();
        ToastUtil.showToast("录音时间过短");
        dismiss();
    }

    @Override
    public void recordStart() {
        mAudioManager.prepareAudio();
        captureButton2.resetState();
        reset();
    }

    @Override
    public void recordZoom(float zoom) {

    }

    @Override
    public void recordEnd(long time) {
        // Clearing the flag first stops the counting loop at its next check, before the recorder
        // is released.
        isRecording = false;
        mAudioManager.release();
        // No file when the recorder failed to start, so nothing is passed on.
        if (mListener != null && mAudioManager.getCurFilePath() != null) {
            mListener.onFinish(time, mAudioManager.getCurFilePath());
        }
        // The cast applies before the division, so a time of 4500 shows as 4.
        mTxtVoice.setText((int) time / 1000 + "");
        dismiss();
    }

    @Override
    public void recordError() {
        mAudioManager.cancel();
    }


    private void reset() {
        isRecording = false;
        mTime = 0;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (mHandler != null) {
            // Dropping queued messages keeps pending time updates from touching the view after the
            // dialog has closed.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    public interface AudioFinishRecorderListener {
        void onFinish(long millis, File file);
    }

}
