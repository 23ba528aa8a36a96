/*
 * Records one group join request as a Realm object, so it can be kept in the local Realm database
 * and also passed between components as Serializable. It pairs the applicant's UserInfo with the
 * notice fields that GroupMessage also carries, but here message_type and status are strings
 * rather than ints. Every public getter and setter delegates to a realmGet$/realmSet$ accessor: on
 * an unmanaged instance these touch the plain fields, while on a managed proxy they read and write
 * the database.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_GroupReasonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A request to join a chat group and the reason given (/api/group/JoinReason).
 */
public class GroupReason extends RealmObject implements Serializable,
        com_calnovio_android_modle_GroupReasonRealmProxyInterface {
    /**
     * An object-typed field, which Realm keeps as a link to a separate record rather than inlining
     * its values.
     */
    private UserInfo userInfo;
    private String group_id;
    private String reason;
    private String name;
    private String uid;
    private String to_uid;
    /**
     * A string here, whereas GroupMessage holds message_type as an int, so values crossing between
     * the two need converting.
     */
    private String message_type;
    private String message_id;
    private String image;
    private String action_id;
    private String content;
    /**
     * Likewise a string, while GroupMessage keeps status as an int; an unset value here is null,
     * not 0.
     */
    private String status;
    private String ctime;

    public GroupReason() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the accessor so a managed proxy can return the linked UserInfo from the
     * database; the plain field would be null there.
     */
    public UserInfo getUserInfo() {
        return realmGet$userInfo();
    }

    /**
     * On a managed object this must run inside a Realm write transaction, as must every setter
     * below, or Realm throws.
     */
    public void setUserInfo(UserInfo userInfo) {
        realmSet$userInfo(userInfo);
    }

    /**
     * Each getter from here on follows the same pattern: calling the field directly would bypass
     * the proxy and read stale or null data for managed instances.
     */
    public String getGroup_id() {
        return realmGet$group_id();
    }

    public void setGroup_id(String group_id) {
        realmSet$group_id(group_id);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getTo_uid() {
        return realmGet$to_uid();
    }

    public void setTo_uid(String to_uid) {
        realmSet$to_uid(to_uid);
    }

    public String getMessage_type() {
        return realmGet$message_type();
    }

    public void setMessage_type(String message_type) {
        realmSet$message_type(message_type);
    }

    public String getMessage_id() {
        return realmGet$message_id();
    }

    public void setMessage_id(String message_id) {
        realmSet$message_id(message_id);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getAction_id() {
        return realmGet$action_id();
    }

    public void setAction_id(String action_id) {
        realmSet$action_id(action_id);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public void setCtime(String ctime) {
        realmSet$ctime(ctime);
    }

    /**
     * These bodies serve unmanaged instances only; the generated proxy replaces them for managed
     * ones.
     */
    @Override
    public UserInfo realmGet$userInfo() {
        return userInfo;
    }

    @Override
    public void realmSet$userInfo(UserInfo value) {
        this.userInfo = value;
    }

    @Override
    public String realmGet$group_id() {
        return group_id;
    }

    @Override
    public void realmSet$group_id(String value) {
        this.group_id = value;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String value) {
        this.reason = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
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
    public String realmGet$to_uid() {
        return to_uid;
    }

    @Override
    public void realmSet$to_uid(String value) {
        this.to_uid = value;
    }

    @Override
    public String realmGet$message_type() {
        return message_type;
    }

    @Override
    public void realmSet$message_type(String value) {
        this.message_type = value;
    }

    @Override
    public String realmGet$message_id() {
        return message_id;
    }

    @Override
    public void realmSet$message_id(String value) {
        this.message_id = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public String realmGet$action_id() {
        return action_id;
    }

    @Override
    public void realmSet$action_id(String value) {
        this.action_id = value;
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
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$ctime() {
        return ctime;
    }

    @Override
    public void realmSet$ctime(String value) {
        this.ctime = value;
    }
}
