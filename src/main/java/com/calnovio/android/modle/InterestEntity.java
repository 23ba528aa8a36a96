/*
 * Holds the invite prompt as two strings, a user id and the message text, with no logic beyond
 * getters and setters.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The invite prompt from /api/user/InviteDialog.
 */
public class InterestEntity implements Serializable {
    private String uid;
    private String message;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
