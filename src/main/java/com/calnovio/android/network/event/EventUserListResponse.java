package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名用户列表
 */
public class EventUserListResponse extends BaseAppResponse {

    private List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * Number of users signed up for the event, all pages together.
     */
    private int userConst;

    /**
     * The data is an object: "count" is the total and "list" the users of this page. Empty data or
     * the literal "false" leaves an empty list and a count of 0.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            userConst = jsonObject.optInt("count");
            JSONArray list = jsonObject.optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    UserInfo userInfo = mGson.fromJson(list.getJSONObject(i).toString(), UserInfo.class);
                    if (userInfo != null) {
                        userInfoList.add(userInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public int getUserConst() {
        return userConst;
    }
}
