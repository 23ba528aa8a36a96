/*
 * Reads a money value and a status from the reply's data object, both kept as text, and returns
 * them through plain getters after parseJsonData.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查订单优惠码
 */
public class OrderCouponResponse extends BaseAppResponse {

    private String money;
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
                // optString also turns a number into text, so {"money":12.5} gives "12.5"; with no
                // "status" key the status becomes "".
                money = jsonObject.optString("money");
                status = jsonObject.optString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
