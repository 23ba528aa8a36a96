package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预支付，返回支付凭证
 */
public class PreparePayResponse extends BaseAppResponse {

    private String payToken;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                payToken = jsonObject.optString("pay_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getPayToken() {
        return payToken;
    }
}
