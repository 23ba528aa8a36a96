package com.solririx.common.library.util;

import android.content.Context;

/**
 * Converts between dp and pixels for the screen's density.
 */
public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
