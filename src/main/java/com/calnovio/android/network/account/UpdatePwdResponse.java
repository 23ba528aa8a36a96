package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码，返回新密码
 */
public class UpdatePwdResponse extends BaseAppResponse {

    private String newpassword;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                newpassword = jsonObject.optString("newpassword");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getNewpassword() {
        return newpassword;
    }
}
