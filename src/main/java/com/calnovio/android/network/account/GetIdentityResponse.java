package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取认证身份
 */
public class GetIdentityResponse extends BaseAppResponse {

    private String status;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                status = jsonObject.optString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getStatus() {
        return status;
    }
}
