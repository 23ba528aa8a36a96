/*
 * Identifies which feature triggered a version check. UpdateDialogManager uses each constant's
 * name as its own SharedPreferences key for the last prompted version.
 */
package com.calnovio.android.util;

/**
 * 发布内容所需判断版本类型
 */

public enum UpdateVersionType {

    /**
     * 默认版本判断
     */
    TYPE_CHECK_VERSION(0),

    TYPE_JOIN_EVENT(1),

    TYPE_POST_EVENT(2),

    /**
     * 发布圈子
     */
    TYPE_POST_CIRCLE(3),

    TYPE_POST_TALK(4),

    TYPE_POST_PRODUCE(5),
    TYPE_POST_GROUP(6);

    private int updateVersionType;

    UpdateVersionType(int updateVersionType) {
        this.updateVersionType = updateVersionType;
    }

    public int getUpdateVersionType() {
        return updateVersionType;
    }

}
