package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定第三方账号
 */
public class BindThirdResponse extends BaseAppResponse {

    private UserInfo mUserInfo;

    /**
     * The data is one user. Empty data or the literal "false" leaves the user null. A vipcert sent
     * as an object is attached to the user.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        try {
            mUserInfo = mGson.fromJson(jsonData, UserInfo.class);
            JSONObject vipcertJson = new JSONObject(jsonData).optJSONObject("vipcert");
            if (mUserInfo != null && vipcertJson != null) {
                mUserInfo.setVipcert(mGson.fromJson(vipcertJson.toString(), Vipcert.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
