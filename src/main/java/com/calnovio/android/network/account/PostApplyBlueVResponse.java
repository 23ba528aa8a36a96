/*
 * Reads id and price from the reply object into string fields.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝V申请反馈
 */

public class PostApplyBlueVResponse extends BaseAppResponse {

    private String oerderId;
    private String orderPrice;

    @Override
    public void parseJsonData(String rawMsg) {
        try {
            JSONObject jsonObject = new JSONObject(rawMsg);
            // optString gives an empty string for a missing key, so absent fields read as ""
            // rather than null.
            oerderId = jsonObject.optString("id");
            orderPrice = jsonObject.optString("price");
        } catch (JSONException e) {
            // On malformed JSON both fields stay null; the error is only logged.
            e.printStackTrace();
        }
    }

    public String getOerderId() {
        return oerderId;
    }

    public void setOerderId(String oerderId) {
        this.oerderId = oerderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }
}
