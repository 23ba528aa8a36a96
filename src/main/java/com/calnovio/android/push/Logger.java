/*
 * A static flag gates writes to android.util.Log. The flag starts on, so messages are written
 * until init(false) is called.
 */
package com.calnovio.android.push;

import android.util.Log;

public class Logger {

    private static boolean logSwitch = true;

    /**
     * The change applies to every later call, because all four methods read this one static flag.
     */
    public static void init(boolean logControl) {
        logSwitch = logControl;
    }

    public static void d(String tag, String msg) {
        if (logSwitch) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logSwitch) {
               Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logSwitch) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logSwitch) {
            Log.d(tag, msg);
        }
    }

}
