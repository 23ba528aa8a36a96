// Stand-in for CameraLibrary (com.cjt2325.cameralibrary), which no registry serves. There is no
// camera here.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/** A photo taken or a video recorded. */
public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
