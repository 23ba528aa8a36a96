/*
 * Holds one official message as a serializable bean of twelve string fields with plain getters and
 * setters. The fields cover display text and images, a remark, link data in jump and url, the ids
 * aid and oid, and ctime.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One official message (/api/public/MessageIm). style picks the row layout; jump "1" shows the
 * link label.
 */
public class OfficialMsgBean implements Serializable {
    /**
     * Unlike Message, message_id here is a String, so paging or ordering code must treat it as
     * text or parse it.
     */
    private String message_id;
    private String style;
    private String title;
    private String content;
    private String image;
    private String avatar;
    private String remark;
    /**
     * jump and style are kept as strings, so checks against "1" or a layout value are text
     * comparisons, and a null value matches neither.
     */
    private String jump;
    private String url;
    private String aid;
    private String oid;
    private String ctime;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
