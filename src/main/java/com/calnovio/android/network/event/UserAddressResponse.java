package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址，返回地址id
 */
public class UserAddressResponse extends BaseAppResponse {

    private String addressId;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                addressId = jsonObject.optString("address_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getAddressId() {
        return addressId;
    }
}
