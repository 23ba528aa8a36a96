package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户头像
 */
public class GetHeadimgResponse extends BaseAppResponse {

    private String imgurl;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                imgurl = jsonObject.optString("imgurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getImgurl() {
        return imgurl;
    }
}
