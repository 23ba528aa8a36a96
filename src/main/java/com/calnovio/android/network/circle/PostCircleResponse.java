/*
 * Pulls the new post's circle_id out of the publish reply.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */

public class PostCircleResponse extends BaseAppResponse {

    private String mCircleId;

    @Override
    public void parseJsonData(String dataJson) {
        // Empty data or the text false means no id came back, and malformed JSON is only printed;
        // in all three cases the id stays null. When the key is absent, optString makes the id an
        // empty string.
        if (!TextUtils.isEmpty(dataJson) && !"false".equals(dataJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                mCircleId = jsonObject.optString("circle_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getCircleId() {
        return mCircleId;
    }
}
