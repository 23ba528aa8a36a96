/*
 * Holds one topic post: tag, author id and info, thread id, title and content, timestamps, counts,
 * pin and highlight flags, album, share settings and school links. Beyond plain accessors, it
 * derives several values: the pin and highlight flags parsed to ints with 0 as fallback, the
 * favorite flag turned into an int, a version check on pictxt, and author fields read through
 * user_info with an empty-string fallback when user_info is null. The class is Serializable with a
 * fixed serialVersionUID, so the nested Album, UserInfo and ShareInfo objects must also be
 * serializable for an instance to be written.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 话题
 */
public class NewTalkModel implements Serializable {
    private static final long serialVersionUID = -1765886190335283777L;

    private String tag_id;  //标签id
    private String tag_name;  //标签
    private String uid;     //用户id
    private String thread_id; //动态/主贴 id
    private String comment_time; //最新评论时间
    private String title;  //主贴标题
    private String ctime;      //创建时间
    private boolean favorite_status; //收藏状态
    private String stick; //是否置顶 0 未置顶  1 已置顶
    private String elite; //是否精贴 0 未加精  1 已加精
    private String content; //主贴内容
    /**
     * The album has no inline comment. comment_count and browse_count are strings like the other
     * numeric fields, so callers must parse them.
     */
    private List<Album> album;
    private String comment_count;
    private String browse_count; //浏览数
    private UserInfo user_info;
    private String pictxt;  //新版本区分，"1" 以外视为旧版本

    private ShareInfo share_info;
    private String htmlUrl; // 话题外链地址

    private String school_id; //院校ID
    private String college_circle_id; //文理园ID

    public void setTitle(String title) {
        this.title = title;
    }


    public void setStick(String stick) {
        this.stick = stick;
    }

    public void setElite(String elite) {
        this.elite = elite;
    }

    /**
     * The parameter is named createtime, but it sets ctime, the field that getCtime returns.
     */
    public void setCtime(String createtime) {
        this.ctime = createtime;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }



    public void setPictxt(String pictxt){
        this.pictxt=pictxt;
    }


    public void setThread_id(String thread_id){
        this.thread_id=thread_id;
    }

    public void setUid(String uid){
        this.uid=uid;
    }
    public void setUser_info(UserInfo user_info){
        this.user_info=user_info;
    }
    public void setContent(String content){
        this.content=content;
    }
    public void setTag_name(String tag_name){
        this.tag_name=tag_name;
    }
    public void setComment_time(String comment_time){
        this.comment_time=comment_time;
    }
    public void setTag_id(String tag_id){
        this.tag_id=tag_id;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public String getTitle() {
        return title;
    }

    public String getStick() {
        return stick;
    }

    /**
     * Parses stick to an int and returns 0 when it cannot. "1" gives 1, while null, "" or "yes"
     * make Integer.parseInt throw NumberFormatException, which is printed and turned into 0, so an
     * unparseable flag reads as not pinned.
     */
    public int getIntStick() {
        try {
            return Integer.parseInt(stick);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }
    public String getElite() {
        return elite;
    }


    /**
     * Same parse-with-fallback as getIntStick: "1" gives 1, and a missing or non-numeric elite
     * gives 0 after the stack trace is printed.
     */
    public int getIntElite() {
        try {
            return Integer.parseInt(elite);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public boolean isFavorite_status() {
        return favorite_status;
    }


    public List<Album> getAlbum() {
        return album;
    }
    public String getCtime() {
        return ctime;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getBrowse_count() {
        return browse_count;
    }



    public String getPictxt(){
        return pictxt;
    }


    public String getThread_id(){
        return thread_id;
    }

    public String getUid() {
        return uid;
    }


    /**
     * Inverts favorite_status into an int: a favorited topic (true) gives 0 and an unfavorited one
     * gives 1.
     */
    public int getFavoriteAction() {
        return favorite_status ? 0 : 1;
    }


    public void setFavorite_status(boolean is_favorite) {
        this.favorite_status = is_favorite;
    }

    /**
     * Returns "" only when user_info itself is null; if user_info exists but its name is null,
     * that null is passed through. The same holds for getAvatar, getUserAge, getUserSex and
     * getCountryId below.
     */
    public String getUserName() {
        return user_info != null ? user_info.getUname() : "";
    }



    public void setAlbum(List<Album> album) {
        this.album = album;
    }

    public UserInfo getUser_info(){
        // Never returns null: when user_info is missing, it returns a fresh UserInfo that is not
        // stored. Changes made to that object are lost, and each call returns a new one.
        return user_info != null ? user_info : new UserInfo();
    }

    public String getContent(){
        return content;
    }


    /**
     * True for anything except the exact string "1", including null, "0" and "2"; calling
     * "1".equals keeps a null pictxt from throwing.
     */
    public boolean isOldTalkVersion(){
        return !"1".equals(pictxt);
    }

    public String getAvatar() {
        return user_info != null ? user_info.getAvatar() : "";
    }

    public String getUserAge() {
        return user_info != null ? user_info.getAge_value() : "";
    }

    public String getUserSex() {
        return user_info != null ? user_info.getSex() : "";
    }

    /**
     * 用户状态 2 为特权用户
     */
    public boolean isVipUser(){
        // Checks user_info first and compares with "2".equals, so a null user_info or a null
        // status yields false instead of throwing.
        return user_info != null && "2".equals(user_info.getStatus());
    }

    public String getCountryId() {
        return user_info != null ? user_info.getCountry_id() : "";
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getCollege_circle_id() {
        return college_circle_id;
    }

    public void setCollege_circle_id(String college_circle_id) {
        this.college_circle_id = college_circle_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    /**
     * Static accessor for the serialVersionUID constant; it is the same value for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
