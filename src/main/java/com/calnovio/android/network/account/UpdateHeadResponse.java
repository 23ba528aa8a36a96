/*
 * Reads the new avatar and the uid from the JSON body into public fields, which the getters also
 * expose.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHeadResponse extends BaseAppResponse {
    public String avatar;
    public String uid;


    public UpdateHeadResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            avatar = jsonObject.optString("avatar");
            uid = jsonObject.optString("uid");
        } catch (JSONException e) {
            // A body that is not a JSON object leaves both fields unchanged; a missing key gives
            // an empty string, not null.
            e.printStackTrace();
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }
}
