/*
 * Parses the groupteam index into one GroupBean that getTalk returns.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupResponse extends BaseAppResponse {

    private GroupBean talk;

    @Override
    public void parseJsonData(String jsonData) {
        // The text goes through JSONObject and back to text for Gson; input that is not a JSON
        // object prints the JSONException and leaves talk unchanged.
        try {
            JSONObject object = new JSONObject(jsonData);
            talk = mGson.fromJson((object.toString()),GroupBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public GroupBean getTalk() {
        return talk;
    }
}
