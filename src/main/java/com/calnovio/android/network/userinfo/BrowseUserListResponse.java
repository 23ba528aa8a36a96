/*
 * Parses a browse-list payload that holds two user arrays, "fresh" and "old", into two lists
 * exposed through getters. The "fresh" array goes to Gson in one call. Each "old" entry is read on
 * its own so that its "vipcert" field can be parsed into a Vipcert and set on the user. Both lists
 * are emptied at the start of each parse, so a response object reflects only its last payload.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowseUserListResponse extends BaseAppResponse {

    private List<UserInfo> userInfoList;
    private List<UserInfo> oldUserInfoList;

    @Override
    public void parseJsonData(String jsonData) {
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }

        if (oldUserInfoList == null) {
            oldUserInfoList = new ArrayList<>();
        }

        // Clearing here drops entries from an earlier parse. A JSONException later in the method
        // leaves in place whatever was added before it.
        userInfoList.clear();
        oldUserInfoList.clear();

        try {
            JSONObject object = new JSONObject(jsonData);
            String oldJson = object.optString("old");
            String freshJson = object.optString("fresh");

            // Android's optString returns the text "null" for a JSON null, which is not empty, so
            // the isNull check is what excludes it. The parsed list then replaces the cleared list
            // object instead of filling it.
            if (!TextUtils.isEmpty(freshJson) && !object.isNull("fresh"))
                userInfoList = mGson.fromJson(freshJson, new TypeToken<List<UserInfo>>() {
                }.getType());

            if (!TextUtils.isEmpty(oldJson)) {
                JSONArray array = new JSONArray(oldJson);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    UserInfo userInfo = mGson.fromJson(jsonObject.toString(), new TypeToken<UserInfo>() {
                    }.getType());

                    if (userInfo != null) {
                        String vipcertStr = jsonObject.optString("vipcert");
                        // A "vipcert" of "false" means no certificate and leaves it unset. Any
                        // other non-empty text is parsed as a Vipcert object.
                        if (!TextUtils.isEmpty(vipcertStr) && !"false".equals(vipcertStr)) {
                            userInfo.setVipcert(mGson.fromJson(vipcertStr, new TypeToken<Vipcert>() {
                            }.getType()));
                        }
                    }

                    oldUserInfoList.add(userInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public List<UserInfo> getOldUserInfoList() {
        return oldUserInfoList;
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
