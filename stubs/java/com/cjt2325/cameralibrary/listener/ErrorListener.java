// Stand-in for CameraLibrary (com.cjt2325.cameralibrary), which no registry serves. There is no
// camera here.
package com.cjt2325.cameralibrary.listener;

/** Camera or microphone failures. */
public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
