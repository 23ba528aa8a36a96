package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBackResponse extends BaseAppResponse {
    public String avatar;
    public String uid;


    public UpdateBackResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // The server's "background" value is stored in the field named avatar, which getAvatar
            // returns. A malformed body leaves both fields unchanged.
            avatar = jsonObject.optString("background");
            uid = jsonObject.optString("uid");
        } catch (JSONException e) {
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
