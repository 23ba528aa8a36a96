/*
 * Holds one reply under a comment as a Realm object that also supports Java serialization, with
 * plain getters and setters over its fields. Besides its own text, time, status and like data, it
 * records the comment and user it answers in to_comment_id and to_comment_uname. It also links two
 * UserInfo objects: the author and the user replied to.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A reply under a comment. Kept in a Comment's reply list, so it is a Realm object too.
 */
public class Reply extends RealmObject implements Serializable {
    /**
     * comment_id is not a primary key, so Realm keeps each stored reply as its own row, and two
     * copies with the same id can both exist.
     */
    private String comment_id;
    private String uid;
    private String uname;
    private String aid;
    private String oid;
    private String content;
    private String ctime;
    private int status;
    /**
     * to_comment_id and to_comment_uname are plain strings, not a Realm link, so nothing keeps
     * them in step with the reply or user they name.
     */
    private String to_comment_id;
    private String to_comment_uname;
    private UserInfo userInfo;
    private UserInfo beReplyUserInfo;
    /**
     * digg_count is an int here, while ProjectInfo keeps its digg_count as a string, so counts
     * from the two types are handled differently.
     */
    private int digg_count;
    private boolean digg_bool;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTo_comment_id() {
        return to_comment_id;
    }

    public void setTo_comment_id(String to_comment_id) {
        this.to_comment_id = to_comment_id;
    }

    public String getTo_comment_uname() {
        return to_comment_uname;
    }

    public void setTo_comment_uname(String to_comment_uname) {
        this.to_comment_uname = to_comment_uname;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getBeReplyUserInfo() {
        return beReplyUserInfo;
    }

    public void setBeReplyUserInfo(UserInfo beReplyUserInfo) {
        this.beReplyUserInfo = beReplyUserInfo;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public boolean isDigg_bool() {
        return digg_bool;
    }

    public void setDigg_bool(boolean digg_bool) {
        this.digg_bool = digg_bool;
    }
}
