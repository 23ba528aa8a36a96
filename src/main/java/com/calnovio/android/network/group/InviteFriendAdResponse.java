package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two strings, an image value and an invite text, read from a JSON object in the response
 * body. parseJsonData fills both fields, and the setters let callers replace them afterwards.
 */
public class InviteFriendAdResponse extends BaseAppResponse {

    private String inviteImage;
    private String inviteString;

    public String getInviteImage() {
        return inviteImage;
    }

    public void setInviteImage(String inviteImage) {
        this.inviteImage = inviteImage;
    }

    public String getInviteString() {
        return inviteString;
    }

    public void setInviteString(String inviteString) {
        this.inviteString = inviteString;
    }

    /**
     * Reads the invite image url ("image") and the invite string ("string").
     *
     * @param jsonString
     */
    @Override
    public void parseJsonData(String jsonString) {
        try {
            // If the body is not a JSON object, the constructor throws before either field is
            // assigned.
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString gives an empty string when a key is missing, so an absent field becomes
            // empty rather than null.
            inviteImage = jsonObject.optString("image");
            inviteString = jsonObject.optString("string");
        } catch (JSONException e) {
            // On malformed JSON the fields keep their earlier values (null on a fresh instance)
            // and the error is only printed.
            e.printStackTrace();
        }

    }
}
