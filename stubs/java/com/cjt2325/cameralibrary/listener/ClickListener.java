// Stand-in for CameraLibrary (com.cjt2325.cameralibrary), which no registry serves. There is no
// camera here.
package com.cjt2325.cameralibrary.listener;

/** A tap on one of the camera view's side buttons. */
public interface ClickListener {

    void onClick();
}
