/*
 * Turns timestamps into display strings and converts between Unix seconds and Java milliseconds.
 * String inputs are treated as seconds and multiplied by 1000 through getUnixTime. Bad input gives
 * -1 there, which the formatting methods then render as a real date. The format(Date) method picks
 * a relative "…前" label or an absolute date from the age of the timestamp. The many getXxxTime
 * wrappers differ only in the pattern they pass to getTime.
 */
package com.calnovio.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 解析时间
 */
public class TimeUtils {

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    /**
     * Durations in milliseconds, matching Date.getTime, so the thresholds in format(Date) compare
     * directly against the millisecond delta.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;

    /**
     * A single shared formatter whose locale is fixed when the class loads. Only getNoticeTime
     * uses it; every other method builds a new formatter per call.
     */
    private static SimpleDateFormat noticeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static String format(String date) {
        try {
            // Input is Unix seconds. A string that is not a number falls back to the current time,
            // which format(Date) renders as "1秒前".
            long ms = Long.parseLong(date) * 1000;
            Date dt = new Date(ms);
            return format(dt);
        } catch (Exception e) {
            return format(new Date());
        }
    }

    /**
     * 时间转换格式
     */
    public static String format(Date date) {
        // Age in milliseconds. A future date gives a negative delta, which passes the first check
        // and is clamped to "1秒前".
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + "秒前";
        }
        if (delta < 45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + "分钟前";
        }
        // Integer division truncates, so a 50-minute delta gives 0 hours, and the clamp turns that
        // into "1小时前". A 90-minute delta gives "1小时前" as well.
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + "小时前";
        }
        if (delta < 48L * ONE_HOUR) {
            return "昨天";
        }
        if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + "天前";
        }
        // Under 48 weeks (336 days) only month and day are shown. Older dates include the year.
        if (delta < 12L * 4L * ONE_WEEK) {
            toMonths(delta);
            return getTime(date.getTime(), "MM月dd日");
        } else {
            toYears(delta);
            return getTime(date.getTime(), "yyyy年MM月dd日");
        }
    }

    /**
     * Each conversion builds on the previous one with truncating division. For example, 125000 ms
     * gives 125 seconds, then 2 minutes.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }

    /**
     * 格式化时间 long -&gt; string "yyyy-MM-dd   HH:mm"
     */
    public static String getTime(Long time) {
        return getTime(time, "yyyy-MM-dd   HH:mm");
    }

    /**
     * 格式化时间 long -&gt; string "MM-dd"
     */
    public static String getDayTime(Long time) {
        return getTime(time, "MM-dd");
    }

    /**
     * 格式化时间 long -&gt; string "yyyy-MM-dd"
     */
    public static String getYearTime(Long time) {
        return getTime(time, "yyyy-MM-dd");
    }

    public static String getYearTime(String date) {
        return getTime(date, "yyyy年MM月dd日");
    }

    public static String getYearTime2(Long p_time) {
        return getTime(p_time, "yyyy年MM月dd日 HH:mm");
    }

    public static String getHourTime(Long p_time) {
        return getTime(p_time, "HH:mm");
    }

    public static String getDayHourTime(Long p_time) {
        return getTime(p_time, "MM-dd HH:mm");
    }

    public static String getTimeNew(Long p_time) {
        return getTime(p_time, "yyyy年MM月dd日 HH:mm");
    }

    public static String getMonthHourTime(Long p_time) {
        return getTime(p_time, "MM月dd日 HH:mm");
    }

    public static String getDayHourTimeNew(Long p_time) {
        return getTime(p_time, "MM月dd日 HH:mm");
    }

    public static String getTime(Long p_time, String format) {
        // The Long is unboxed for this comparison. Zero means "no time" and gives an empty string.
        // A negative value such as -1 from getUnixTime is still formatted.
        if (p_time == 0) {
            return "";
        }
        else {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            return formatter.format(new Date(p_time));
        }
    }

    public static String getTime(String time, String format) {
        // Only the exact string "0" is blank. Any other non-numeric input becomes -1 ms and is
        // formatted.
        if ("0".equals(time)) {
            return "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            return formatter.format(new Date(getUnixTime(time)));
        }
    }


    /**
     * 判断是否结束
     */
    public static boolean checkEndTime(Date date1, Date date2) {
        // True only when date1 is strictly later than date2. Equal instants give false.
        return date1.after(date2);
    }

    public static long getUnixTime(String time) {
        long t;
        try {
            // A null or non-numeric string throws NumberFormatException here, so both return -1
            // instead of a millisecond value.
            t = Long.parseLong(time);
        } catch (NumberFormatException e) {
            return -1;
        }
        return t * 1000;
    }

    public static String getNoticeTime(String time) {
        return noticeFormat.format(new Date(TimeUtils.getUnixTime(time)));
    }

    /**
     * The reverse of getUnixTime: milliseconds to seconds with truncation, and -1 when parsing
     * fails.
     */
    public static long format2UnixTime(String time) {
        try {
            return Long.parseLong(time) / 1000;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static long format2UnixTime(long time) {
        return time / 1000;
    }

    public static String format2UnixTime2String(String time) {
        // Unlike format2UnixTime, a non-numeric string propagates NumberFormatException to the
        // caller.
        return String.valueOf(Long.parseLong(time) / 1000);
    }

    public static String format2UnixTime2String(long time) {
        return String.valueOf(format2UnixTime(time));
    }

    public static String long2String(long time) {
        // The cast applies before the division, so time must fit in an int. For example, 125000 ms
        // gives 125 s, then 2 minutes and 5 seconds, then "02:05".
        int tempInt = (int) time / 1000;
        // Minutes are not capped at 60, so 3700000 ms gives "61:40".
        int minutes = tempInt / 60;
        int seconds = tempInt % 60;
        if (minutes < 10) {
            if (seconds < 10) {
                return "0" + minutes + ":0" + seconds;
            } else {
                return "0" + minutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                return minutes + ":0" + seconds;
            } else {
                return minutes + ":" + seconds;
            }
        }
    }
}
