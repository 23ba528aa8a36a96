/*
 * Reads the new background and the uid from the JSON body into public fields that the getters also
 * expose.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBackResponse extends BaseAppResponse {
    public String background;
    public String uid;


    public UpdateBackResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // A malformed body leaves both fields unchanged.
            background = jsonObject.optString("background");
            // optString returns an empty string for a missing key, so a valid object lacking "uid"
            // or "background" sets that field to "".
            uid = jsonObject.optString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBackground() {
        return background;
    }

    public String getUid() {
        return uid;
    }
}
