/*
 * Models one entry of the message list as a serializable bean whose getters and setters only read
 * and write fields. Besides scalar fields such as title, content, image and ctime, it holds nested
 * objects for the circle, the sending user, a comment, an event and a talk. This lets one class
 * carry several kinds of message.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One message of /api/public/Message: system notices, interactions and new circle messages.
 * message_id is the paging key of the next request.
 */
public class Message implements Serializable {
    /**
     * Because message_id is an int, it defaults to 0 when the data lacks it, unlike the String
     * fields, which stay null.
     */
    private int message_id;
    private String uid;
    private String uname;
    private String aid;
    private String oid;
    private String title;
    private String content;
    private String image;
    /**
     * style is text, so code that picks a layout from it compares strings, and a null style
     * matches no case.
     */
    private String style;
    /**
     * "0" when the login user does not follow the sender yet.
     */
    private String follow_status;
    private String url;
    private String ctime;
    /**
     * circle, user, comment, event and thread stay null when not set, so each needs a null check
     * before its fields are read.
     */
    private Circle circle;
    private UserInfo user;

    /**
     * What the sender did: 1 collected, 2 or 3 commented or replied, 4 signed up for an event.
     */
    private int action;
    private Comment comment;
    private Event event;
    /**
     * The talk the message is about.
     */
    private NewTalkModel thread;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public NewTalkModel getThread() {
        return thread;
    }

    public void setThread(NewTalkModel thread) {
        this.thread = thread;
    }
}
