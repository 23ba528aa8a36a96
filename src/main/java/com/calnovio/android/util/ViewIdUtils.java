/*
 * Maps names and server values to resource ids. Several helpers build a resource name from a
 * prefix plus a value and look it up at runtime with getIdentifier, so a value with no matching
 * drawable yields 0. The event helpers compare the current clock with timestamps in seconds to
 * pick a status drawable, and the withdraw helpers gate payouts and label their status. No state
 * is kept; each call reads the resources or the clock again.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calnovio.android.R;

/**
 * 按名字或数据取资源 id：国家、年龄性别图标、活动状态图标、控件 id
 */
public class ViewIdUtils {

    /**
     * 按名字取 drawable 的 id，找不到时为 0
     */
    public static int getDrawableResourceByName(Context context, String name) {
        // getIdentifier searches by name at runtime and returns 0 when nothing matches.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 按名字取控件 id，找不到时为 0
     */
    public static int getIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 年龄性别图标：year_性别_年龄段
     */
    public static int getResourceByValues(Context context, String ageValue, String sex) {
        // The sex comes before the age in the name: sex "1" with ageValue "3" looks up year_1_3.
        return getDrawableResourceByName(context, "year_" + sex + "_" + ageValue);
    }

    /**
     * 国家图标：country_国家id
     */
    public static int getCountryResByCountryId(Context context, String countryId) {
        return getDrawableResourceByName(context, "country_" + countryId);
    }

    /**
     * 学校信息行的图标：icon_school_info_类型
     */
    public static int getSchoolInfoResBySchoolInfoId(Context context, int type) {
        return getDrawableResourceByName(context, "icon_school_info_" + type);
    }

    public static void setUserAgeImage(Context context, String ageValue, String sex, ImageView imageView) {
        // An icon that is not found gives id 0, which setImageResource treats as no image.
        imageView.setImageResource(getResourceByValues(context, ageValue, sex));
    }

    public static void setUserCountryImage(Context context, String countryId, ImageView imageView) {
        imageView.setImageResource(getCountryResByCountryId(context, countryId));
    }

    /**
     * 是否通过身份认证：状态为空或 "0" 表示未认证
     */
    public static boolean hasIdentification(String status) {
        // "1" or "2" count as identified; null, "" and "0" do not.
        return !TextUtils.isEmpty(status) && !"0".equals(status);
    }

    /**
     * 活动列表的状态图标。时间为秒。有截止报名时间时：之前为报名中，之后为已过期；
     * 否则：开始前为报名中，进行中为进行中，结束后为已过期。时间不是数字时为报名中。
     */
    public static int getIdByTime(String stime, String etime, String cftime) {
        // The timestamps are in seconds and are multiplied by 1000 to compare with this
        // millisecond clock.
        long now = System.currentTimeMillis();
        try {
            // A deadline overrides start and end entirely: cftime "100" becomes 100000 ms, already
            // past, so the icon is overdue whatever stime says.
            if (!TextUtils.isEmpty(cftime)) {
                long complete = Long.parseLong(cftime) * 1000;
                return now < complete ? R.drawable.event_signing : R.drawable.event_overdue;
            }
            long start = Long.parseLong(stime) * 1000;
            long end = Long.parseLong(etime) * 1000;
            // The end check comes first, so an event whose end lies before its start shows as
            // overdue.
            if (now >= end) {
                return R.drawable.event_overdue;
            }
            return now < start ? R.drawable.event_signing : R.drawable.event_going;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return R.drawable.event_signing;
    }

    /**
     * 没有截止报名时间时的活动状态图标
     */
    public static int getIdByTime(String stime, String etime) {
        return getIdByTime(stime, etime, null);
    }

    /**
     * 订单/发布列表中活动的状态图标，规则同 getIdByTime
     */
    public static int getEventIdByTime(String stime, String etime, String cftime) {
        return getIdByTime(stime, etime, cftime);
    }

    /**
     * 活动结束（秒）24 小时后才可以提现
     */
    public static boolean canWithDraw(String etime) {
        try {
            long end = Long.parseLong(etime) * 1000;
            // etime "1000" becomes 1,000,000 ms, so withdrawal opens at 1,000,000 + 86,400,000 ms;
            // a non-numeric etime returns false.
            return System.currentTimeMillis() >= end + 24 * 60 * 60 * 1000L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发布的活动的提现状态图标：-1 未提现，1 提现申请中，2 已提现；其他为 0（无图标）
     */
    public static int getWithdrawIdByStatus(int status) {
        switch (status) {
            case -1:
                return R.drawable.withdraw_none;
            case 1:
                return R.drawable.withdraw_applying;
            case 2:
                return R.drawable.withdraw_done;
            default:
                return 0;
        }
    }
}
