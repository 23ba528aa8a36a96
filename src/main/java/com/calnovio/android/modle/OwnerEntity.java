/*
 * Holds a group owner's uid, uname and avatar as strings with plain getters and setters. It
 * carries no role or status fields, which MemberInfo has.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The owner of a chat group.
 */
public class OwnerEntity implements Serializable {
    private String uid;
    private String uname;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
