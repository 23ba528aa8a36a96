package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名活动，返回订单号
 */
public class SignEventResponse extends BaseAppResponse {

    private String order_id;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                order_id = jsonObject.optString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getOrder_id() {
        return order_id;
    }
}
