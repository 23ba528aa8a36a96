/*
 * Parses the login reply into a UserInfo, fills in its vipcert from the nested object, and saves
 * any non-empty access token to shared preferences under "access_token".
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录反馈
 */

public class LoginResponse extends BaseAppResponse {

    /**
     * Null until parseJsonData succeeds or setUserInfo is called.
     */
    UserInfo mUserInfo;

    @Override
    public void parseJsonData(String rawMsg) {
        // An empty or null body leaves mUserInfo untouched and skips the token save.
        if(TextUtils.isEmpty(rawMsg)){
            return;
        }
        try{
            mUserInfo = mGson.fromJson(rawMsg, UserInfo.class);
            // Reparsed with org.json to reach vipcert.
            JSONObject jsonObject = new JSONObject(rawMsg);
            JSONObject jsonObject1 = jsonObject.optJSONObject("vipcert");
            if(jsonObject1!=null){
                Vipcert vipcert = mGson.fromJson(jsonObject1.toString(),Vipcert.class);
                mUserInfo.setVipcert(vipcert);
            }
        }catch (JSONException je){
            // A JSON failure is logged and the token step still runs.
            je.printStackTrace();
        }
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getAccess_token())) {
            SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "access_token", mUserInfo.getAccess_token());
        }

    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
