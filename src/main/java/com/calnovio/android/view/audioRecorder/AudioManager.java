/*
 * Keeps one shared MP3 recording session: prepareAudio stops any running recorder and starts a new
 * one into a uniquely named .mp3 in the audio directory, and getVolume, release and cancel then
 * act on that same recorder and file. release stops recording but keeps the file for
 * getCurFilePath, while cancel also deletes it.
 */
package com.calnovio.android.view.audioRecorder;

import com.czt.mp3recorder.MP3Recorder;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.OSSUtil;

import java.io.File;

/**
 *
 * 单例管理录音
 */
public class AudioManager {
    private MP3Recorder mp3Recorder;
    /**
     * 当前录音文件
     */
    private File mCurrentFile;

    private AudioStateListener stateListener;

    public void setOnAudioStateListener(AudioStateListener listener) {
        stateListener = listener;
    }

    public interface AudioStateListener {
        void wellPrepared();
    }

    private static AudioManager mInstance;

    private AudioManager() {

    }

    /**
     * 获取单例对象
     */
    public static AudioManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each making an instance.
        if (null != mInstance) {
            return mInstance;
        }
        synchronized (AudioManager.class) {
            if (null == mInstance) {
                mInstance = new AudioManager();
            }
        }
        return mInstance;
    }

    /**
     * 开始录音
     */
    public void prepareAudio() {
        // A recording still in progress is stopped first; its file is left on disk and the
        // reference to it is replaced below.
        if (mp3Recorder != null && mp3Recorder.isRecording()){
            mp3Recorder.stop();
            mp3Recorder = null;
        }
            File dir = FileUtils.getAudioFile();
            // Without an audio directory no new file or recorder is made.
            if (dir != null) {
                String filePath = dir.getAbsolutePath() + "/" + OSSUtil.getUUID() + ".mp3";
                mCurrentFile = new File(filePath);
                mp3Recorder = new MP3Recorder(mCurrentFile);
                // wellPrepared runs before start; if either throws, the exception is printed, the
                // recorder and current file are cleared, and recording does not begin. Both
                // callbacks use stateListener unguarded, so it must be set first.
                try {
                    stateListener.wellPrepared();
                    mp3Recorder.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    mp3Recorder = null;
                    mCurrentFile = null;
                }
            }
    }

    /**
     * 获得音量等级
     */
    public int getVolume() {
        if (mp3Recorder != null){
            // Integer division scales the raw level down, e.g. a raw 350 gives 5 and anything
            // under 70 gives 0.
            return mp3Recorder.getVolume() / 70;
        }
        return 0;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mp3Recorder != null){
            mp3Recorder.stop();
            mp3Recorder = null;
        }
    }

    /**
     * 取消语音
     */
    public void cancel() {
        release();
        if (mCurrentFile == null) {
            return;
        }
        // If the file is not on disk the reference is kept.
        if (mCurrentFile.exists()) {
            mCurrentFile.delete();
            mCurrentFile = null;
        }
    }

    public File getCurFilePath() {
        return mCurrentFile;
    }
}
