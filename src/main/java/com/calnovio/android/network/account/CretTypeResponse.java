/*
 * Reads status and type from a JSON object payload into stat and type.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择认证类型
 */

public class CretTypeResponse extends BaseAppResponse {

    private int stat;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void parseJsonData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt yields 0 for a missing or non-numeric key, so {"status":1} gives stat 1 and
            // type 0. Invalid JSON leaves both fields as they were.
            stat = jsonObject.optInt("status");
            type = jsonObject.optInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getStat() {
        return stat;
    }
}
