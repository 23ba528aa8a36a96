/*
 * Stand-in for Tencent Bugly (com.tencent.bugly:crashreport), the crash-report service. The served
 * AAR can't run in this host: it takes over the JVM's uncaught-exception handling and ends the whole
 * process on an exception in any thread, and its native part is built for Android only. There is
 * no report service here: nothing is collected.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
