/*
 * Gathers string keys, plus two int codes, grouped by area: sign-up, school and major, profile
 * details, nearby search, location, events, interests and other selections, BAND tokens, projects,
 * groups and guides. String keys compare by exact, case-sensitive value. Many values differ from
 * their field names, most often by dropping the KEY_ prefix, so code should refer to the constant
 * rather than retype the text. No two string values in the class are equal.
 */
package com.calnovio.android.base;

public class KeyInstance {
    /**
     * access_token is the only lowercase value in the class; an uppercase spelling would name a
     * different key.
     */
    public static final String KEY_ACCESS_TOKEN = "access_token";

    /**
     * The sign-up values drop the KEY_ prefix that the field names carry, so a writer and a reader
     * that build the text from the field name would miss each other.
     */
    public static final String KEY_SIGN_UP_MOBILE = "SIGN_UP_MOBILE";

    public static final String KEY_SIGN_UP_CODE = "SIGN_UP_CODE";

    public static final String KEY_SIGN_UP_ZONE = "SIGN_UP_ZONE";

    public static final String KEY_SIGN_UP_PASSWORD = "SIGN_UP_PASSWORD";

    public static final String KEY_SIGN_UP_NICK = "SIGN_UP_NICK";

    public static final String KEY_SIGN_UP_INVITE_CODE = "SIGN_UP_INVITE_CODE";

    public static final String KEY_SIGN_UP_BUNDLE = "SIGN_UP_BUNDLE";

    public static final String KEY_TYPE_ISFORGETPSW = "TYPE_ISFORGETPSW";

    /**
     * These values keep the KEY_ prefix. KEY_SCHOOL_ID ("KEY_SCHOOL_ID") and KEY_SELECT_SCHOOL
     * ("SELECT_SCHOOL") are therefore separate keys, even though both mention a school.
     */
    public static final String KEY_SCHOOL_ID = "KEY_SCHOOL_ID";
    public static final String KEY_SCHOOL_NAME = "KEY_SCHOOL_NAME";

    public static final String KEY_MAJOR_ID = "KEY_MAJOR_ID";
    public static final String KEY_MAJOR_NAME = "KEY_MAJOR_NAME";
    public static final String KEY_SELECT_TIME = "KEY_SELECT_TIME";


    //基本信息
    public static final String KEY_SELECT_PERFECT_NAME = "KEY_SELECT_PERFECT_NAME";
    //院系
    public static final String KEY_SELECT_PERFECT_SCHOOL = "KEY_SELECT_PERFECT_SCHOOL";
    //专业
    public static final String KEY_SELECT_PERFECT_MAJOR = "KEY_SELECT_PERFECT_MAJOR";
    public static final String KEY_SELECT_PERFECT_RECORD = "KEY_SELECT_PERFECT_RECORD";
    public static final String KEY_SELECT_PERFECT_EMAIL = "KEY_SELECT_PERFECT_EMAIL";
    //所在地
    public static final String KEY_SELECT_PERFECT_ADDRESS = "KEY_SELECT_PERFECT_ADDRESS";
    //当前跳转类型
    public static final String NEARBY_SEARCH_TIME_TYPE = "NEARBY_SEARCH_TIME_TYPE";

    //附近的人
    public static final String NEARBY_SEARCH_TIME = "NEARBY_SEARCH_TIME";
    /**
     * NEARBY_SEARCH_TIME and NEARBY_SEARCH_TIME_TYPE above are separate keys even though one value
     * is a prefix of the other, because matching compares whole strings.
     */
    public static final String NEARBY_SEARCH_CERTIFICATE = "NEARBY_SEARCH_CERTIFICATE";
    public static final String NEARBY_SEARCH_COUNTRY = "NEARBY_SEARCH_COUNTRY";
    public static final String NEARBY_SEARCH_SEX = "NEARBY_SEARCH_SEX";
    public static final String NEARBY_SEARCH_AGE = "NEARBY_SEARCH_AGE";
    public static final String KEY_SELECT_EXPERIENCE = "SELECT_EXPERIENCE";
    public static final String KEY_SELECT_EXPERIENCE_NAME = "ELECT_EXPERIENCE_NAME";

    /**
     * These three ID keys keep the KEY_ prefix. They differ from KEY_SELECT_CITY, KEY_SELECT_PRO
     * and KEY_SELECT_DISTRICT further down, whose values are SELECT_CITY, SELECT_PRO and
     * SELECT_DISTRICT.
     */
    public static final String KEY_SELECT_CITY_ID = "KEY_SELECT_CITY_ID";
    public static final String KEY_SELECT_PROVINCE_ID = "KEY_SELECT_PROVINCE_ID";
    public static final String KEY_SELECT_DISTRICT_ID = "KEY_SELECT_DISTRICT_ID";

    public static final String KEY_LOCATE_CITY_NAME = "LOCATE_CITY_NAME";
    public static final String KEY_LOCATE_CITY_CODE = "LOCATE_CITY_CODE";
    public static final String KEY_LOCATE_FIRST_CITY = "LOCATE_FIRST_CITY";

    public static final String KEY_COUNTRY_BACKGROUND_TIP = "KEY_COUNTRY_BACKGROUND_TIP";

    /**
     * Unlike the keys around it, this is an int, 86, so it fits where a number is expected and not
     * where a string key is.
     */
    public static final int KEY_GUIDE_ADD_DETAIL = 86;

    public static final String KEY_GUIDE_RANK = "KEY_GUIDE_RANK";
    /**
     * The value ends in a 1 that the field name lacks, so an entry stored under the text without
     * that suffix is a separate entry.
     */
    public static final String KEY_GUIDE_POST_TOPIC = "KEY_GUIDE_POST_TOPIC1";

    //活动
    public static final String KEY_SELECT_EVENT_TYPE = "KEY_SELECT_EVENT_TYPE";
    /**
     * Each event value repeats its full field name. KEY_SELECT_EVENT_TYPE and
     * KEY_SELECT_EVENT_TYPE_POSITION share only a prefix and stay distinct keys.
     */
    public static final String KEY_SELECT_EVENT_TYPE_POSITION = "KEY_SELECT_EVENT_TYPE_POSITION";
    public static final String KEY_SELECT_EVENT_TITLE = "KEY_SELECT_EVENT_TITLE";
    public static final String KEY_SELECT_EVENT_PROVINCE = "KEY_SELECT_EVENT_PROVINCE";
    public static final String KEY_SELECT_EVENT_CITY = "KEY_SELECT_EVENT_CITY";
    public static final String KEY_SELECT_EVENT_PLACE = "KEY_SELECT_EVENT_PLACE";
    public static final String KEY_SELECT_EVENT_WEIXIN = "KEY_SELECT_EVENT_WEIXIN";
    public static final String KEY_SELECT_EVENT_DISTRICT = "KEY_SELECT_EVENT_DISTRICT";
    public static final String KEY_SELECT_EVENT_PHONE = "KEY_SELECT_EVENT_PHONE";
    public static final String KEY_SELECT_EVENT_YOUJI = "KEY_SELECT_EVENT_YOUJI";
    public static final String KEY_SELECT_EVENT_STORT_TIME = "KEY_SELECT_EVENT_STORT_TIME";
    public static final String KEY_SELECT_EVENT_START_TIME = "KEY_SELECT_EVENT_START_TIME";
    public static final String KEY_SELECT_EVENT_CTIME = "KEY_SELECT_EVENT_CTIME";
    public static final String KEY_SELECT_EVENT_PRICE = "KEY_SELECT_EVENT_PRICE";
    public static final String KEY_SELECT_EVENT_PEOPLE = "KEY_SELECT_EVENT_PEOPLE";
    public static final String KEY_SELECT_EVENT_CONTENT = "KEY_SELECT_EVENT_CONTENT";
    public static final String KEY_SELECT_EVENT_PATH = "KEY_SELECT_EVENT_PATH";
    public static final String KEY_SELECT_EVENT_ALBUM_PATH = "KEY_SELECT_EVENT_ALBUM_PATH";
    public static final String KEY_SELECT_EVENT_MAX_PEOPLE = "KEY_SELECT_EVENT_MAX_PEOPLE";
    public static final String KEY_SELECT_EVENT_MAX_ALBUM = "KEY_SELECT_EVENT_MAX_ALBUM";

    public static final String KEY_GUIDE_TASK = "KEY_GUIDE_TASK";

    public static final String KEY_GUIDE_POST_VIDEO = "KEY_GUIDE_POST_VIDEO";

    /**
     * 0x0B is 11. If used as an Android activity request code, it must be non-negative for a
     * result to be delivered, and it must differ from any other request code handled by the same
     * screen.
     */
    public static final int REQUEST_CODE_SELECT_COUNTRY = 0x0B;

    /**
     * This value keeps its KEY_ prefix, while KEY_SELECT_INTEREST below holds SELECT_INTEREST, so
     * the two never collide.
     */
    public static final String KEY_SELECT_INTEREST_STRING = "KEY_SELECT_INTEREST_STRING";

    public static final String KEY_SELECT_INTEREST = "SELECT_INTEREST";

    public static final String KEY_SELECT_JOB = "SELECT_JOB";

    public static final String KEY_SELECT_ADD_INTEREST = "SELECT_ADD_INTEREST";
    public static final String KEY_SELECT_VOCATION_ENTITY = "SELECT_VOCATION_ENTITY";

    public static final String KEY_SELECT_ADDRESS = "SELECT_ADDRESS";

    /**
     * From here on, most SELECT_ values strip the KEY_ prefix of their field names; SELECT_PRO
     * stands as written.
     */
    public static final String KEY_SELECT_SCHOOL = "SELECT_SCHOOL";
    public static final String KEY_SELECT_SEX = "SELECT_SEX";
    public static final String KEY_SELECT_VOCATION = "SELECT_VOCATION";
    public static final String KEY_SELECT_EDUCATION = "SELECT_EDUCATION";
    public static final String KEY_SELECT_WORK = "SELECT_WORK";
    public static final String KEY_SELECT_COUNTRY = "SELECT_COUNTRY";
    public static final String KEY_SELECT_PRO = "SELECT_PRO";
    public static final String KEY_SELECT_CITY = "SELECT_CITY";
    public static final String KEY_SELECT_DISTRICT = "SELECT_DISTRICT";
    public static final String KEY_SELECT_BLUEV = "SELECT_BLUEV";
    public static final String KEY_SELECT_IN = "SELECT_IN";
    public static final String KEY_SELECT_PAY = "SELECT_PAY";
    public static final String KEY_SELECT_HORN = "SELECT_HORN";
    public static final String KEY_SELECT_PERFECT = "SELECT_PERFECT";

    public static final String KEY_SELECT_STRID = "SELECT_STRID";

    public static final String KEY_SELECT_LONGITUDE = "SELECT_LONGITUDE";
    public static final String KEY_SELECT_LATITUDE = "SELECT_LATITUDE";

    public static final String KEY_JUMP_TO_HOME = "JUMP_TO_HOME";

    public static final String KEY_EXIT = "EXIT";

    public static final String KEY_SELECT_LOVE = "SELECT_LOVE";

    /**
     * SELECT_SCHOOL_BACK begins with SELECT_SCHOOL but is its own key, because matching compares
     * whole strings.
     */
    public static final String KEY_SELECT_SCHOOL_BACK = "SELECT_SCHOOL_BACK";

    public static final String KEY_SELECT_STAR = "SELECT_STAR";

    public static final String KEY_SELECT_STAR_NAME = "ELECT_STAR_NAME";

    /**
     * KEY_BAND_TOKEYN_TYPE below uses the same spelling in its name and its value, and readers
     * must use exactly that spelling.
     */
    public static final String KEY_BAND_TOKEN = "KEY_BAND_TOKEN";
    public static final String KEY_BAND_UNIONID = "KEY_BAND_UNIONID";
    public static final String KEY_BAND_TOKEYN_TYPE = "KEY_BAND_TOKEYN_TYPE";

    public static final String KEY_GROUP_GID = "KEY_GROUP_GID";

    public static final String KEY_GROUP_MORE = "KEY_GROUP_MORE";


    //项目融资
    public static final String KEY_PROJECT_NAME = "KEY_PROJECT_NAME";

    /**
     * Each project value repeats its full field name. PHOTO with PHOTOID, and LOGO with LOGO_ID,
     * each pair a plain key with an id key, and the two pairs place the underscore differently.
     */
    public static final String KEY_PROJECT_DOMAIN = "KEY_PROJECT_DOMAIN";

    public static final String KEY_PROJECT_PHOTO = "KEY_PROJECT_PHOTO";

    public static final String KEY_PROJECT_PHOTOID = "KEY_PROJECT_PHOTOID";

    public static final String KEY_PROJECT_WEBSITE = "KEY_PROJECT_WEBSITE";

    public static final String KEY_PROJECT_AREAID = "KEY_PROJECT_AREAID";

    public static final String KEY_PROJECT_AREA = "KEY_PROJECT_AREA";

    public static final String KEY_PROJECT_CITYID = "KEY_PROJECT_CITYID";

    public static final String KEY_PROJECT_CITY = "KEY_PROJECT_CITY";

    public static final String KEY_PROJECT_STAGEID = "KEY_PROJECT_STAGEID";

    public static final String KEY_PROJECT_STAGETYPE = "KEY_PROJECT_STAGETYPE";

    public static final String KEY_PROJECT_STATUS = "KEY_PROJECT_STATUS";

    public static final String KEY_PROJECT_ID = "KEY_PROJECT_ID";

    public static final String KEY_PROJECT_ANNOUN = "KEY_PROJECT_ANNOUN";

    public static final String KEY_PROJECT_PUBLISH = "KEY_PROJECT_PUBLISH";

    public static final String KEY_PROJECT_FINANCE = "KEY_PROJECT_FINANCE";

    public static final String KEY_PROJECT_LOGO = "KEY_PROJECT_LOGO";

    public static final String KEY_PROJECT_LOGO_ID = "KEY_PROJECT_LOGO_ID";

    public static final String KEY_PROJECT_HISTORY = "KEY_PROJECT_HISTORY";

    public static final String KEY_PROJECT_WORK = "KEY_PROJECT_WORK";

    public static final String KEY_ADD_FINANCE = "KEY_ADD_FINANCE";

    public static final String KEY_ADD_OPERATION = "KEY_ADD_OPERATION";

    public static final String KEY_GUIDE_PRIVACY_SETTING = "KEY_GUIDE_PRIVACY_SETTING";

    public static final String KEY_GUIDE_POST_EVENT = "KEY_GUIDE_POST_EVENT";

    public static final String KEY_OPERATION_LIST = "KEY_OPERATION_LIST";

    /**
     * KEY_GROUP_TYPE, KEY_GROUP_TYPEID and KEY_GROUP_TYPE_NAME are three distinct keys; the
     * underscore in TYPE_NAME but not in TYPEID is part of each string.
     */
    public static final String KEY_GROUP_TYPE = "KEY_GROUP_TYPE";

    public static final String KEY_GROUP_TYPEID = "KEY_GROUP_TYPEID";

    public static final String KEY_GROUP_STATUS = "KEY_GROUP_STATUS";

    public static final String KEY_GROUP_NAME = "KEY_GROUP_NAME";

    public static final String KEY_GROUP_DES = "KEY_GROUP_DES";

    public static final String KEY_GROUP_HEAD = "KEY_GROUP_HEAD";

    public static final String KEY_GROUP_TYPE_NAME = "KEY_GROUP_TYPE_NAME";

    public static final String KEY_GROUP_CITY = "KEY_GROUP_CITY";

    public static final String KEY_GROUP_COUNTRY = "KEY_GROUP_COUNTRY";

    public static final String KEY_GROUP_ADDRESS = "KEY_GROUP_ADDRESS";

    public static final String KEY_GROUP_URL = "KEY_GROUP_URL";

    //修改
    public static final String KEY_GROUP_EDITORNAME = "KEY_GROUP_EDITORNAME";

    public static final String KEY_GROUP_EDITORLABEL = "KEY_GROUP_EDITORLABEL";

    public static final String KEY_GROUP_EDITORADDRESS = "KEY_GROUP_EDITORADDRESS";

    //新手引导
    public static final String KEY_GUIDE_GROUP = "KEY_GUIDE_GROUP";

    /**
     * KEY_GUIDE_RANK2 shares only a prefix with KEY_GUIDE_RANK higher up, and each holds its own
     * value.
     */
    public static final String KEY_GUIDE_RANK2 = "KEY_GUIDE_RANK2";
    public static final String KEY_GUIDE_VOTE = "KEY_GUIDE_VOTE";
    public static final String KEY_GUIDE_GROUP_TEAM = "KEY_GUIDE_GROUP_TEAM";
    public static final String KEY_GUIDE_VOICE = "KEY_GUIDE_VOICE";
}
