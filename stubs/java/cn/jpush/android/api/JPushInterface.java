// Stand-in for JPush (cn.jpush.android, Jiguang), which no registry serves (the served
// io.github.jpush artifact is the server-side SDK). No push service runs here: only the
// stopped state is kept.
package cn.jpush.android.api;

import android.content.Context;

/** Push on/off for this process. */
public class JPushInterface {

    private static volatile boolean pushStopped;

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }
}
