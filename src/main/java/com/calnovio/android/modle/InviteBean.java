/*
 * Holds one phone contact for the invite list as a plain serializable bean. Each getter and setter
 * only reads or writes its own field, so nothing is checked and every field stays null until it is
 * set.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A phone contact who can be invited ("invite" in /api/public/InviteFriendsStatus).
 */
public class InviteBean implements Serializable {
    private String uid;
    private String uname;
    private String name;
    private String mobile;
    /**
     * followed and invited are kept as the strings they arrive as, not parsed into flags, so
     * callers must compare the text themselves.
     */
    private String followed;
    private String invited;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }
}
