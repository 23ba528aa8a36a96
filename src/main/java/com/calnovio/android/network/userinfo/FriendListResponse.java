/*
 * Turns the data part of the friend-list reply into UserInfo objects, one per array element, kept
 * in a list that parseJsonData fills and getUserInfoList returns. Each element is read twice: Gson
 * maps the whole object to a UserInfo, then the vipcert object, when present, is mapped on its own
 * and set on that user.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友列表
 */
public class FriendListResponse extends BaseAppResponse {

    /**
     * Starts empty and is never replaced, so callers get an empty list, not null, when nothing was
     * parsed; a second parseJsonData call appends to it.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * The data is an array of users. Empty data or the literal "false" gives an empty list. A
     * vipcert sent as an object is attached to its user.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws for an element that is not an object, which ends the loop
                // at the catch below.
                JSONObject obj = jsonArray.getJSONObject(i);
                UserInfo userInfo = mGson.fromJson(obj.toString(), UserInfo.class);
                if (userInfo == null) {
                    continue;
                }
                JSONObject vipcertJson = obj.optJSONObject("vipcert");
                if (vipcertJson != null) {
                    userInfo.setVipcert(mGson.fromJson(vipcertJson.toString(), Vipcert.class));
                }
                userInfoList.add(userInfo);
            }
        } catch (JSONException e) {
            // A malformed array or element stops parsing, and users already added stay in the
            // list.
            e.printStackTrace();
        }
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }
}
