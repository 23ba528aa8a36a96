package com.calnovio.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Wraps the intent a notification opens.
 */
public class NotificationIntentHelper {

    /**
     * A PendingIntent that starts the activity named by the intent; a later notification replaces
     * the extras of an earlier one.
     */
    public static PendingIntent onPendingIntentClass(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
