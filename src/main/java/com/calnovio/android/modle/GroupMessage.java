/*
 * Holds one group notice as a Serializable bean mapped field for field from the message list. It
 * has nearly the same fields as GroupReason, but message_type and status are ints here, so unlike
 * the String fields they default to 0 rather than null when never set. Code moving values between
 * the two types has to convert them.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One notice of the group message list (/api/group/Message): join requests and their results.
 */
public class GroupMessage implements Serializable {
    private String message_id;
    /**
     * An int that defaults to 0, so an unset type cannot be told apart from a type whose value is
     * 0.
     */
    private int message_type;
    private String group_id;
    private String uid;
    private String to_uid;
    private String action_id;
    private String name;
    private String image;
    private String content;
    /**
     * Also an int defaulting to 0; an unset status reads the same as a status of 0.
     */
    private int status;
    /**
     * Creation time kept as a string; nothing here parses it.
     */
    private String ctime;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
