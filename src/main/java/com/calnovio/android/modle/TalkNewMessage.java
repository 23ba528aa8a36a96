/*
 * Holds one new-message entry: the user, the Talk thread and the Comment it concerns, and ctime,
 * action and status as Strings, each with a plain getter and setter.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One new-message entry of the talk threads (/api/thread/MessageNew).
 */
public class TalkNewMessage implements Serializable {
    private String message_id;
    private UserInfo user;
    /**
     * Talk declares no fields, so this value tells only whether a thread object came with the
     * entry.
     */
    private Talk thread;
    private Comment comment;
    private String ctime;
    /**
     * action and status are free Strings; this class defines no values for them, so compare with
     * equals against the values the data uses.
     */
    private String action;
    private String status;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public Talk getThread() {
        return thread;
    }

    public void setThread(Talk thread) {
        this.thread = thread;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
