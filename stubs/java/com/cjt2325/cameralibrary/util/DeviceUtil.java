// Stand-in for CameraLibrary (com.cjt2325.cameralibrary), which no registry serves. There is no
// camera here.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

/** Device facts. */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
