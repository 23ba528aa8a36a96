// Stand-in for CameraLibrary (com.cjt2325.cameralibrary), which no registry serves. There is no
// camera here.
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
