/*
 * Keeps one comment as a Realm row with comment_id as primary key, and implements the Realm proxy
 * interface by hand. Every public getter and setter calls the matching realmGet$ or realmSet$
 * method instead of touching the field, so on a managed object the generated proxy answers from
 * the database, while on an object made with new the plain fields are used. Nested data hangs off
 * it as a linked UserInfo and a RealmList of Reply, and the constructor binds the proxy context
 * before any accessor runs.
 */
package com.calnovio.android.modle;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calnovio_android_modle_CommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A comment on a post, event, project or talk (aid names the kind, oid the item). Comment lists
 * are cached in Realm (CommentManager), keyed by comment_id.
 */
public class Comment extends RealmObject implements Serializable,
        com_calnovio_android_modle_CommentRealmProxyInterface {
    /**
     * Realm keeps one row per comment_id, so copying in a second Comment with the same id by an
     * update call overwrites the cached one, and the key can't be changed once the object is
     * managed.
     */
    @PrimaryKey
    private String comment_id;
    private String uid;
    private String uname;
    private String avatar;
    private String aid;
    private String oid;
    private String content;
    private UserInfo userInfo;
    /**
     * digg_bool and digg_count are stored independently; changing one never updates the other, so
     * code that toggles one must adjust both.
     */
    private boolean digg_bool;
    private String ctime;
    private int digg_count;
    private String to_comment_uname;
    private String to_comment_id;
    private String status;
    /**
     * On a managed object this is a live list, and adding or removing replies needs a write
     * transaction; on an unmanaged one it is whatever was set, null by default.
     */
    private RealmList<Reply> reply;

    /**
     * An object created with new is not a RealmObjectProxy, so the check skips it and it stays an
     * unmanaged copy.
     */
    public Comment() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ matters: on a managed proxy the Java fields are not filled, and
     * only the overridden realmGet$ returns the stored value.
     */
    public String getComment_id() {
        return realmGet$comment_id();
    }

    /**
     * On a managed object this needs an open write transaction, and Realm rejects a change to the
     * primary key there.
     */
    public void setComment_id(String comment_id) {
        realmSet$comment_id(comment_id);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getUname() {
        return realmGet$uname();
    }

    public void setUname(String uname) {
        realmSet$uname(uname);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getAid() {
        return realmGet$aid();
    }

    public void setAid(String aid) {
        realmSet$aid(aid);
    }

    public String getOid() {
        return realmGet$oid();
    }

    public void setOid(String oid) {
        realmSet$oid(oid);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    /**
     * For a managed Comment the result is itself a managed UserInfo linked to the same Realm.
     */
    public UserInfo getUserInfo() {
        return realmGet$userInfo();
    }

    public void setUserInfo(UserInfo userInfo) {
        realmSet$userInfo(userInfo);
    }

    public boolean isDigg_bool() {
        return realmGet$digg_bool();
    }

    public void setDigg_bool(boolean digg_bool) {
        realmSet$digg_bool(digg_bool);
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public void setCtime(String ctime) {
        realmSet$ctime(ctime);
    }

    public int getDigg_count() {
        return realmGet$digg_count();
    }

    /**
     * Stores the value given with no bounds check; a negative count would be kept as is.
     */
    public void setDigg_count(int digg_count) {
        realmSet$digg_count(digg_count);
    }

    public String getTo_comment_uname() {
        return realmGet$to_comment_uname();
    }

    public void setTo_comment_uname(String to_comment_uname) {
        realmSet$to_comment_uname(to_comment_uname);
    }

    public String getTo_comment_id() {
        return realmGet$to_comment_id();
    }

    public void setTo_comment_id(String to_comment_id) {
        realmSet$to_comment_id(to_comment_id);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Returns the list object itself, not a copy, so changes through it change this comment's
     * replies.
     */
    public RealmList<Reply> getReply() {
        return realmGet$reply();
    }

    public void setReply(RealmList<Reply> reply) {
        realmSet$reply(reply);
    }

    /**
     * These bodies serve unmanaged instances only; the generated proxy replaces them for managed
     * ones.
     */
    @Override
    public String realmGet$comment_id() {
        return comment_id;
    }

    @Override
    public void realmSet$comment_id(String value) {
        this.comment_id = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$uname() {
        return uname;
    }

    @Override
    public void realmSet$uname(String value) {
        this.uname = value;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    @Override
    public String realmGet$aid() {
        return aid;
    }

    @Override
    public void realmSet$aid(String value) {
        this.aid = value;
    }

    @Override
    public String realmGet$oid() {
        return oid;
    }

    @Override
    public void realmSet$oid(String value) {
        this.oid = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public UserInfo realmGet$userInfo() {
        return userInfo;
    }

    @Override
    public void realmSet$userInfo(UserInfo value) {
        this.userInfo = value;
    }

    @Override
    public boolean realmGet$digg_bool() {
        return digg_bool;
    }

    @Override
    public void realmSet$digg_bool(boolean value) {
        this.digg_bool = value;
    }

    @Override
    public String realmGet$ctime() {
        return ctime;
    }

    @Override
    public void realmSet$ctime(String value) {
        this.ctime = value;
    }

    @Override
    public int realmGet$digg_count() {
        return digg_count;
    }

    @Override
    public void realmSet$digg_count(int value) {
        this.digg_count = value;
    }

    @Override
    public String realmGet$to_comment_uname() {
        return to_comment_uname;
    }

    @Override
    public void realmSet$to_comment_uname(String value) {
        this.to_comment_uname = value;
    }

    @Override
    public String realmGet$to_comment_id() {
        return to_comment_id;
    }

    @Override
    public void realmSet$to_comment_id(String value) {
        this.to_comment_id = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public RealmList<Reply> realmGet$reply() {
        // Nothing creates a list on demand here, so callers of getReply on an unmanaged Comment
        // must handle null.
        return reply;
    }

    @Override
    public void realmSet$reply(RealmList<Reply> value) {
        this.reply = value;
    }
}
