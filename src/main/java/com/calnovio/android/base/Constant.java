/*
 * Holds app-wide compile-time constants: integer type codes, default location values, sort names,
 * page and exception codes, and string keys. Because they are static final primitives and strings,
 * the compiler copies them into every class that uses them, so changing a value means recompiling
 * those callers.
 */
package com.calnovio.android.base;

/**
 * 常量
 *
 */
public class Constant {

    public static final String HAS_GROUP_GUIDE = "group_guide";

    public static final String HAS_GROUP_GUIDE_NUM = "has_group_guide_num";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BASE_API_VERSION = "/api/";

    public static final int UPLOAD_WIDTH = 300, UPLOAD_HEIGHT = 400;

    /**
     * Kept as a String so the leading zero of 0755 survives; as a Java int literal, 0755 would be
     * read as octal and become 493.
     */
    public static final String DEFAULT_CITY_CODE = "0755", DEFAULT_CITY_NAME = "深圳";

    /**
     * Decimal degrees: 22.53725 fits the ±90 latitude range and 114.017534 does not, so swapping
     * the two would give an invalid latitude.
     */
    public static final double DEFAULT_LATITUDE = (22.53725), DEFAULT_LONGITUDE = (114.017534);

    /**
     * These codes mix hex and decimal literals, and 0x10 equals 16. The hex run 0x10 to 0x16 (16
     * to 22) therefore follows decimal 15 without overlap, 23 comes next, 12 is unused and 60
     * stands apart, so a new code must avoid all of these.
     */
    public static final int PUBLIC_API_TYPE_USER = 0x01;
    public static final int PUBLIC_API_TYPE_CIRCLE = 0x02;
    public static final int PUBLIC_API_TYPE_EVENT = 0x03;
    public static final int PUBLIC_API_TYPE_TALK = 0x04;
    public static final int PUBLIC_API_TYPE_GROUP = 0x05;
    /*项目融资*/
    public static final int PUBLIC_API_TYPE_PROJECT = 0x07;
    /*校卡*/
    public static final int PUBLIC_API_TYPE_WELFARE = 0x06;
    /*校内同学*/
    public static final int PUBLIC_API_TYPE_SCHOOL_FRIEND = 0x08;

    /**
     * 社交消息
     */
    public static final int PUBLIC_API_TYPE_SOCIAL = 0x09;
    /**
     * 系统通知
     */
    public static final int PUBLIC_API_TYPE_SYSTEM_NOTICE = 10;
    /**
     * 群公告
     */
    public static final int PUBLIC_API_TYPE_GROUP_NOTICE = 11;

    /**
     * 校内动态
     */
    public static final int PUBLIC_API_TYPE_SCHOOL = 13;

    /**
     * 团队介绍
     */
    public static final int PUBLIC_API_TYPE_GROUP_TEAM_SHARE = 14;

    /**
     * 活动主题
     */
    public static final int PUBLIC_API_TYPE_GROUP_TEAM = 15;

    /**
     * 群留言
     */
    public static final int PUBLIC_API_TYPE_GROUP_TALK = 0x10;

    /**
     * 群留言学生审核
     */
    public static final int PUBLIC_API_TYPE_GROUP_MANAGER = 0x11;


    /**
     * 群组申请
     */
    public static final int PUBLIC_API_TYPE_GROUP_TALK_MANAGER = 0x12;

    /**
     * 群组回复分享
     */
    public static final int PUBLIC_API_TYPE_GROUP_TALK_SHARE = 0x13;

    /**
     * 更新
     */
    public static final int PUBLIC_API_TYPE_UPDATE = 0x14;

    /**
     * 链接
     */
    public static final int PUBLIC_API_TYPE_WEB_VIEW = 0x15;

    /**
     * 个人认证
     */
    public static final int PUBLIC_API_TYPE_IDENTIFY = 0x16;

    /**
     * 项目融资认证审核
     */
    public static final int PUBLIC_API_TYPE_CERT_STAT = 60;

    /**
     * 投票
     */
    public static final int PUBLIC_API_TYPE_VOTE = 23;


    //分享标签（不显示）
    public static final String SHARE_TAG = "[hg_tag]";

    //消息界面数据分类
    public static final int TYPE_ADVERTISE = 0x0101, TYPE_CONTENT = 0x0102;

    /**
     * 新建
     * */
    public static final int GROUT_TYPE_CREATE = 101;

    /**
     * 加入
     * */
    public static final int GROUT_TYPE_JOIN = 102;

    /**
     * 管理员
     * */
    public static final int GROUP_TYPE_MANAGER = 103;

    /**
     * 普通成员
     * */
    public static final int GROUP_TYPE_MEMBER = 104;

    //圈子
    public static final String SORT_OFFICIAL = "official";
    public static final String SORT_HOT = "hot";
    public static final String SORT_TIME = "time";

    public static final int DEFAULT_SIZE = 20;
    /**
     * 0x09 and 0x10 are 9 and 16, the same numbers as PUBLIC_API_TYPE_SOCIAL and
     * PUBLIC_API_TYPE_GROUP_TALK, so a bare int cannot tell the two sets apart.
     */
    public static final int EXCEPTION_TYPE_NET = 0x09;
    public static final int EXCEPTION_TYPE_CHAT = 0x10;

    //event
    public static final String KEY_EVENT_ID = "event_id";

    public static final String KEY_CIRCLE_CACHE = "key_circle_cache";

    /**
     * The value ends in a 1 that the field name lacks, and a lookup uses the string, not the name.
     */
    public static final String KEY_BLACK_LIST = "key_black_list1";

    public static final String KEY_UPDATE = "update";
    public static final String KEY_EVENT_CACHE = "key_event_cache";

    public static final String HAS_PROJECT_GUIDE = "project_guide";

    public static final String HAS_GROUP_TEAM_GUIDE = "has_group_team_guide";

    public static final String HAS_VOTE_GUIDE_NUM = "has_vote_guide_num";

    public static final String HAS_VOTE_GUIDE = "has_vote_guide";
}
