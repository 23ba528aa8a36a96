// Stand-in for MobSDK (com.mob, MobTech), which no registry serves. No MobTech service is reachable
// here.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The application context and the user's privacy grant. */
public class MobSDK {

    /** The application context, taken from the running process (the app never initialises it). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Nothing to send the grant to here: reports success on the main thread. */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }
}
