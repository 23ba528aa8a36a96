/*
 * Reads an account and a name from the data object of a reply; parseJsonData sets both fields and
 * the getters return them.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取提现账号
 */
public class GetAliPayAccountResponse extends BaseAppResponse {

    private String account;
    private String name;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                // Data that is not an object throws here and both fields stay null;
                // {"account":"a"} gives account "a" and name "".
                JSONObject jsonObject = new JSONObject(jsonData);
                account = jsonObject.optString("account");
                name = jsonObject.optString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
