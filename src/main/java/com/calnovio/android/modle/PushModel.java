/*
 * Holds the fields of one push message as a serializable bean: jump_id and tid as ints, plus an
 * oid, an icon URL, a title and content. Getters and setters only copy values, so any parsing of
 * the push extras happens in the caller.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A push message as MyReceiver reads it from the push extras.
 */
public class PushModel implements Serializable {
    /**
     * As ints, jump_id and tid read 0 when unset, so a 0 cannot be told apart from a missing
     * value.
     */
    private int jump_id;
    private String oid;
    private int tid;
    private String icon_url;
    private String title;
    private String content;

    public int getJump_id() {
        return jump_id;
    }

    public void setJump_id(int jump_id) {
        this.jump_id = jump_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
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
}
