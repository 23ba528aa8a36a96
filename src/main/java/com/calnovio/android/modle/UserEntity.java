/*
 * Holds a group member's uid and avatar as Strings with plain getters and setters; either reads as
 * null until set.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A member shown in a group detail header.
 */
public class UserEntity implements Serializable {
    private String uid;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
