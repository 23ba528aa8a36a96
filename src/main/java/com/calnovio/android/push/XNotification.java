package com.calnovio.android.push;

import android.content.Context;

/**
 * Holds the context the custom notification layout is built with (MyReceiver.remoteViews reads
 * its package name).
 */
public class XNotification {

    public static Context context;
}
