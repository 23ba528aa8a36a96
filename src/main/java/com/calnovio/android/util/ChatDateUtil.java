/*
 * Formats chat message times relative to now and decides when two messages are close enough to
 * share one time label. getTimestampString compares the message date with today and with yesterday
 * by year and day of year, in the default time zone, then picks one of four patterns and formats
 * with the Chinese locale.
 */
package com.calnovio.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间的显示
 */
public class ChatDateUtil {

    /**
     * 两条消息相隔不超过 5 分钟时不重复显示时间
     */
    private static final long INTERVAL_IN_MILLISECONDS = 5 * 60 * 1000;

    /**
     * 今天："HH:mm"；昨天："昨天 HH:mm"；今年："M月d日 HH:mm"；更早："yyyy年M月d日 HH:mm"
     */
    public static String getTimestampString(Date messageDate) {
        Calendar now = Calendar.getInstance();
        Calendar message = Calendar.getInstance();
        message.setTime(messageDate);
        String pattern;
        if (isSameDay(now, message)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Subtracting through DAY_OF_YEAR rolls over the year boundary, so a message from 31
            // December viewed on 1 January still counts as yesterday.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(yesterday, message)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == message.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(messageDate);
    }

    /**
     * 两个时间（毫秒）是否足够接近
     */
    public static boolean isCloseEnough(long time1, long time2) {
        // The test is strict: messages exactly 300000 ms apart are not close enough.
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        // Both fields must match, since day of year alone repeats every year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
