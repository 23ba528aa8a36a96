/*
 * Plays one local audio file through a single MediaPlayer, driven by started-service intents with
 * "action" and "file" extras, while bound clients read duration and position and seek through the
 * binder. The player is created on "play", and both "stop" and destruction release it and set it
 * to null, which is why the binder methods return 0 before playback and after stop.
 */
package com.calnovio.android.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;

public class AudioPlayerService extends Service {

    public AudioPlayerService() {
    }
    /**
     * Null until a "play" succeeds and again after stop or destroy, so every use tests for null
     * first.
     */
    private MediaPlayer mediaPlayer;
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but all of them read the service's one player field.
        return new Mybind();
    }
public class Mybind extends Binder{
public int getMusicDuration(){
    if (mediaPlayer!=null) {
        return mediaPlayer.getDuration();
    }else{
        return 0;
    }
}
    public int getMusicCurrentPosition(){
        if (mediaPlayer!=null){
            return mediaPlayer.getCurrentPosition();
        }else{
        return 0;
        }
    }
    /**
     * The position is in milliseconds and is ignored when no player exists.
     */
    public void seekTo(int pro){
        if (mediaPlayer!=null) {
            mediaPlayer.seekTo(pro);
        }
    }
}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getStringExtra("action");
        String path = intent.getStringExtra("file");
        switch (action){
            case "play":
                // An existing player is reused, so "play" with a different path while one is
                // loaded resumes the old file.
                if (mediaPlayer==null){
                     mediaPlayer= MediaPlayer.create(this,Uri.fromFile(new File(path)));
                }
                // MediaPlayer.create returns null when the file cannot be prepared, hence this
                // second check.
                if (mediaPlayer!=null) {
                    mediaPlayer.start();
                }
                break;
            case "pause":
                if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case "stop":
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    // Clearing the field lets the next "play" build a fresh player.
                    mediaPlayer=null;
                }
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        super.onDestroy();
    }
}
