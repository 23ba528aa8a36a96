/*
 * Parses a JSON array of user objects into UserInfo entries, then parses each element's nested
 * vipcert and area_partition values in separate Gson passes over that element's raw JSON. Each
 * non-empty parse refills the same list, and getUserInfoList reads it afterwards.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserListResponse extends BaseAppResponse {

    /**
     * Created on the first non-empty parse and reused after that, so it stays null if only empty
     * input has been seen and the setter was never called.
     */
    private List<UserInfo> userInfoList;

    @Override
    public void parseJsonData(String s) {
        // Null or empty input returns early and keeps the previous list, while non-empty input
        // clears the list first.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (null == userInfoList) {
            userInfoList = new ArrayList<>();
        }
        // The list is cleared before the try, so a malformed array leaves it empty, and a failure
        // partway through keeps only the users added before the bad element.
        userInfoList.clear();
        try {
            JSONArray jsonArray = new JSONArray(s);
            JSONObject obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                obj = jsonArray.getJSONObject(i);
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                UserInfo userInfo = mGson.fromJson(obj.toString(), type);
                if (null != userInfo) {
                    Type vip_cert = new TypeToken<Vipcert>() {
                    }.getType();
                    String vipcertStr = obj.optString("vipcert");
                    // An empty vipcert and the literal string "false" both leave the field unset.
                    // Any other value is parsed as a Vipcert object.
                    if (!TextUtils.isEmpty(vipcertStr) && !"false".equals(vipcertStr)) {
                        Vipcert vipcert = mGson.fromJson(vipcertStr, vip_cert);
                        userInfo.setVipcert(vipcert);
                    }
                }

                String area_partition = obj.optString("area_partition");
                if (!TextUtils.isEmpty(area_partition)) {

                    Event.AreaPartition areaPartition = mGson.fromJson(area_partition, Event.AreaPartition.class);
                    userInfo.setArea_partition(areaPartition);
                }

                userInfoList.add(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
