/*
 * Groups app-wide constants: sort keys, guide flags, page sizes, list view types, type codes for
 * API items, a default map position, upload size and group role codes. Nothing here holds state.
 */
package com.calnovio.android.util;

/**
 * App常量定义处
 */
public class Constant {
    public static final boolean LOGENABLE = true;

    public final static String SORT_TIME = "time";
    public final static String SORT_HOT = "hot";
    public final static String SORT_OFFICIAL = "official";

    public static final String HAS_PROJECT_GUIDE = "project_guide";
    public static final String HAS_GROUP_GUIDE = "group_guide";

    public static final int DEFAULT_SIZE = 20;

    /**
     * Two distinct view-type ids, so an adapter can tell advert rows from content rows.
     */
    public static final int TYPE_ADVERTISE = 0x101;
    public static final int TYPE_CONTENT = 0x102;

    /**
     * The type codes run from 1 to 11, then jump to 20–22. They are compared as ints, so every
     * value must stay unique.
     */
    public static final int PUBLIC_API_TYPE_USER = 1;
    public static final int PUBLIC_API_TYPE_CIRCLE = 2;
    public static final int PUBLIC_API_TYPE_EVENT = 3;
    public static final int PUBLIC_API_TYPE_TALK = 4;
    public static final int PUBLIC_API_TYPE_GROUP = 5;
    public static final int PUBLIC_API_TYPE_WELFARE = 6;
    public static final int PUBLIC_API_TYPE_PROJECT = 7;
    public static final int PUBLIC_API_TYPE_SCHOOL_FRIEND = 8;
    public static final int PUBLIC_API_TYPE_SOCIAL = 9;
    public static final int PUBLIC_API_TYPE_SYSTEM_NOTICE = 10;
    public static final int PUBLIC_API_TYPE_GROUP_NOTICE = 11;
    public static final int PUBLIC_API_TYPE_UPDATE = 20;
    public static final int PUBLIC_API_TYPE_WEB_VIEW = 21;
    public static final int PUBLIC_API_TYPE_IDENTIFY = 22;

    public static final String KEY_EVENT_ID = "event_id";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Default coordinates in decimal degrees. The city code is kept as a string so its leading
     * zero survives.
     */
    public static final double DEFAULT_LATITUDE = 22.53;
    public static final double DEFAULT_LONGITUDE = 114.05;
    public static final String DEFAULT_CITYCODE = "0755";


    /**
     * Target upload size of width 300 by height 400, a 3:4 portrait ratio.
     */
    public static final int UPLOAD_WIDTH = 300;
    public static final int UPLOAD_HEIGHT = 400;
    public static final int MESSAGE_LIST_SIZE = 20;

    public static final String KEY_UPDATE = "update";
    //创建群组类型
    public static final int GROUT_TYPE_CREATE = 101;
    //加入群组类型
    public static final int GROUT_TYPE_JOIN = 102;
    //群组管理
    public static final int GROUP_TYPE_MANAGER = 103;
    //群组普通成员
    public static final int GROUP_TYPE_MEMBER = 104;

}
