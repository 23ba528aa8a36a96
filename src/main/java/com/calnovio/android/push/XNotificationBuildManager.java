/*
 * Posts a single notification whose body is a caller-supplied RemoteViews layout. The nested
 * Builder collects context, small icon, notification id and layout through chained setters, and
 * sendCustomNotification then uses all of them, so each should be set before it is called. The
 * context is used at once to get the NotificationManager. Every notification goes to the same
 * channel.
 */
package com.calnovio.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Builds and posts a notification with a custom layout.
 */
public class XNotificationBuildManager {

    /**
     * Serves as both the channel id and its user-visible name.
     */
    private static final String CHANNEL_ID = "push";

    public static class Builder {

        private Context context;
        private int smallIcon;
        private int notifyId;
        private RemoteViews remoteViews;

        public Builder mContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        /**
         * A notification posted under the same id replaces the one shown.
         */
        public Builder setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder setRemoteViewStyles(RemoteViews remoteViews) {
            this.remoteViews = remoteViews;
            return this;
        }

        /**
         * Posts the notification with the layout given; tapping it fires pendingIntent and removes
         * it.
         */
        public void sendCustomNotification(PendingIntent pendingIntent) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating a channel whose id already exists keeps
            // the existing one, so this can run on every send.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            }
            // On versions before API 26 the channel id passed here is ignored.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setContent(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            // notifyId is 0 when never set, so all such notifications replace one another.
            manager.notify(notifyId, builder.build());
        }
    }
}
