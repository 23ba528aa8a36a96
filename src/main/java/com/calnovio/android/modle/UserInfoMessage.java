/*
 * Holds one user's profile as parsed from JSON by Gson, where @SerializedName maps keys such as
 * uname, follow_count and follow_status onto fields and the other fields are read under their own
 * names. UserDetail forwards its profile getters to this class. The getters for country, city,
 * horn, school and vocation entity ids, and getBirthday, substitute "0" for a null or empty value
 * and getReturn_time substitutes "", while other getters return the raw field. getVipMessage
 * lazily creates an empty VipMessage so callers always get an object.
 */
package com.calnovio.android.modle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** “我”用户信息model **/
public class UserInfoMessage implements Serializable {
    private static final long serialVersionUID = 3911651296101214699L;
    private String uid;
    private String sex;
    @SerializedName("uname")
    private String userNickName;
    private String avatar;
    private String background;
    private String country_id;
    private String age_value;//"男18岁"; //性别+年龄
    @SerializedName("follow_count")
    private int followCount;//"42个关注"; //关注数
    @SerializedName("fans_count")
    private int fansCount;//"17个粉丝"; //粉丝数
    @SerializedName("browse_count")
    private int lookedCount;//"24个看过"; //看过数
    @SerializedName("group_count")
    private int groupCount;//组圈数
    @SerializedName("groupteam_count")
    private int groupTeamCount;//组队数
    private String return_time;//回国时间
    private String birthday;//生日
    private String country_name;//"美国"; //所在国家
    private String school_name;//"普林斯顿大学"; //就读学校
    private String has_college;//是否认证大学
    private String education;//: "研究生" //学历
    private String sign;//: "海龟家族欢迎你!", //个性签名
    private String star;//: "摩羯座", //星座
    /**
     * GreetData, LevelData and TaskWrite fields are only passed through by plain getters and
     * setters.
     */
    private GreetData greet;

    public String getHas_college() {
        return has_college;
    }

    public void setHas_college(String has_college) {
        this.has_college = has_college;
    }

    public int getGroupTeamCount() {
        return groupTeamCount;
    }

    public void setGroupTeamCount(int groupTeamCount) {
        this.groupTeamCount = groupTeamCount;
    }

    private String haigui_num;//: "abc",海龟号
    private String company;//公司
    private String position;//: "工程师",//职位
    private String experience;//: "工作经验五年" //职业经历
    /**
     * Kept as one string; the sample in its comment is comma-separated, and no splitting happens
     * in this class.
     */
    private String interest;//: "sing,run,sleep,eat,dance,walk,think,hhhhhh", //兴趣
    private String interestId; //兴趣ID
    private String interestCustom;
    private String affective;//: "单身", //情感状态
    private String city_id;
    private String ranking;//全国排名
    private String ranking_region;//地区排名
    /**
     * Read by getIsIdentify, which checks only whether it equals "0".
     */
    private String status;//是否有身份认证过
    private String home;//home: "东雅德", //故乡
    private String horn_description;//:"穿孔时大家好,还很年轻,穿孔2年，沉迷于艺术.其实还捡过骨头儿.哈哈哈~~", 穿孔心声

    /**
     * Read through getHorn_id, which returns "0" when it is empty; UserDetail uses that id for the
     * Horn lookup.
     */
    private String horn_id;

    private String school_id;
    private int starType;
    private String vocationEntityId;

    public int getDigg_num() {
        return digg_num;
    }

    public void setDigg_num(int digg_num) {
        this.digg_num = digg_num;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }

    /**
     * Declared after its accessors; field order does not affect Gson or Java serialization.
     */
    private int digg_num;//"0",//圈子点赞数
    /**
     * A plain int flag, 0 when absent, unlike follow_status and black_status, which map to boolean
     * fields.
     */
    private int is_digg;//"0",//圈子是否点赞 1是   0   否

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getRanking_region() {
        return ranking_region;
    }

    public void setRanking_region(String ranking_region) {
        this.ranking_region = ranking_region;
    }

    private String vocation_id;
    private String vocation_description;
    /**
     * Read from the key follow_status1, distinct from follow_status, which Gson maps to the
     * boolean hasFollow.
     */
    private String follow_status1;

    @SerializedName("follow_status")
    private boolean hasFollow;

    /**
     * Key black_status; it has no setter, so only deserialization sets it.
     */
    @SerializedName("black_status")
    private boolean hasBlock;

    public String getFollow_status1() {
        return follow_status1;
    }

    public void setFollow_status1(String follow_status1) {
        this.follow_status1 = follow_status1;
    }

    /**
     * Key black_status_u; setHasBlocked changes it, and UserDetail.setHasBlocked forwards there.
     */
    @SerializedName("black_status_u")
    private boolean hasBlocked;

    /**
     * May be null after parsing; getVipMessage fills it with an empty VipMessage on first read.
     */
    private VipMessage vipMessage;
    private LevelData level;
    private String icon_small;


    private TaskWrite check_in;

    public String getUserNickName() {
        return userNickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Example: country_id null or "" gives "0"; "12" stays "12".
     */
    public String getCountry_id() {
        return TextUtils.isEmpty(country_id) ? "0" : country_id;
    }

    public String getAge_value() {
        return age_value;
    }

    /**
     * Example: status "1" gives true, "0" gives false, and null (key missing) gives true, since
     * "0".equals(null) is false.
     */
    public boolean getIsIdentify() {
        return !"0".equals(status);
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getLookedCount() {
        return lookedCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns "" instead of null for a missing return_time, unlike plain getters such as getSign.
     */
    public String getReturn_time() {
        return TextUtils.isEmpty(return_time) ? "" : return_time;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getEducation() {
        return education;
    }

    public String getSign() {
        return sign;
    }

    public String getStar() {
        return star;
    }

    public String getHaigui_num() {
        return haigui_num;
    }

    public String getCompany() {
        return company;
    }

    public String getInterest() {
        return interest;
    }

    public String getAffective() {
        return affective;
    }

    /**
     * An empty id becomes "0", which UserDetail.getCityName then passes to the city lookup.
     */
    public String getCity_id() {
        return TextUtils.isEmpty(city_id) ? "0" : city_id;
    }

    public String getHome() {
        return home;
    }

    public String getHorn_id() {
        return TextUtils.isEmpty(horn_id) ? "0" : horn_id;
    }

    public String getHorn_description() {
        return horn_description;
    }

    /**
     * Returns the raw field, null included, with no "0" substitute.
     */
    public String getVocation_id() {
        return vocation_id;
    }

    public String getVocation_description() {
        return vocation_description;
    }

    /**
     * Stores the new instance, so repeated calls return the same VipMessage; being an inner class,
     * it is bound to this UserInfoMessage.
     */
    public VipMessage getVipMessage() {
        if (vipMessage == null) {
            vipMessage = new VipMessage();
        }
        return vipMessage;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public boolean isHasBlock() {
        return hasBlock;
    }

    public boolean isHasBlocked() {
        return hasBlocked;
    }

    public void setVipMessage(VipMessage vipMessage) {
        this.vipMessage = vipMessage;
    }

    /**
     * Returns "0", not "", for a missing birthday.
     */
    public String getBirthday() {
        return TextUtils.isEmpty(birthday) ? "0" : birthday;
    }


    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public void setVocation_description(String vocation_description) {
        this.vocation_description = vocation_description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setHorn_description(String horn_description) {
        this.horn_description = horn_description;
    }


    /**
     * Non-static inner class with getters only, so its fields are set only by deserialization; one
     * created by getVipMessage has every field null. Its type is what UserDetail compares with the
     * VIP type constants "4" and "5".
     */
    public class VipMessage implements Serializable {
        private static final long serialVersionUID = -927868673747260575L;
        private String name;//":认证VIP认证VIP认证VIP认证VIP认证VIP,
        private String type;//":3,
        private String photo;
        private String des;//":oˆxˆoomma咪吖母版,
        private String id;//":1

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDes() {
            return des;
        }

        public String getId() {
            return id;
        }


    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setAffective(String affective) {
        this.affective = affective;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHorn_id(String horn_id) {
        this.horn_id = horn_id;
    }

    /**
     * Same "0" substitution as the other id getters.
     */
    public String getSchool_id() {
        return TextUtils.isEmpty(school_id) ? "0" : school_id;
    }

    public void setStarType(int starType) {
        this.starType = starType;
    }

    public int getStarType() {
        return starType;
    }

    public void setVocation_id(String vocation_id) {
        this.vocation_id = vocation_id;
    }

    public String getVocationEntityId() {
        return TextUtils.isEmpty(vocationEntityId)?"0":vocationEntityId;
    }

    public void setVocationEntityId(String vocationEntityId) {
        this.vocationEntityId = vocationEntityId;
    }

    public String getInterestId() {
        return interestId;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public void setHasBlocked(boolean hasBlocked) {
        this.hasBlocked = hasBlocked;
    }

    public void setInterestCustom(String interestCustom) {
        this.interestCustom = interestCustom;
    }

    public String getInterestCustom() {
        return interestCustom;
    }

    public String getIcon_small() {
        return icon_small;
    }

    public void setIcon_small(String icon_small) {
        this.icon_small = icon_small;
    }

    public LevelData getLevel() {
        return level;
    }

    public void setLevel(LevelData level) {
        this.level = level;
    }

    public GreetData getGreet() {
        return greet;
    }

    public void setGreet(GreetData greet) {
        this.greet = greet;
    }

    public TaskWrite getCheck_in() {
        return check_in;
    }

    public void setCheck_in(TaskWrite check_in) {
        this.check_in = check_in;
    }
}
