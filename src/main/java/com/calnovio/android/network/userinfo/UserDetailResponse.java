/*
 * Parses a user detail payload in two passes. Gson first builds the whole UserDetail. org.json
 * then reads the same text again to fill in the "vipcert" of "user_info" as a VipMessage and the
 * "circle_list" array as Circle objects. parseCircleArray appends into mCircleList, which is then
 * set on the detail. getUserDetail never returns null.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.UserInfoMessage;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailResponse extends BaseAppResponse {

    private UserDetail mUserDetail;
    /**
     * Created once and never cleared, so a second parse adds its circles after those of the first.
     */
    private List<Circle> mCircleList = new ArrayList<>();

    @Override
    public void parseJsonData(String jsonData) {
        mUserDetail = mGson.fromJson(jsonData, new TypeToken<UserDetail>() {
        }.getType());

        // Without a parsed user_info the second pass is skipped, so no VipMessage is set and no
        // circle list is attached.
        if (mUserDetail == null || mUserDetail.getUser_info() == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject userInfoJson = jsonObject.optJSONObject("user_info");
            if (userInfoJson.has("vipcert")) {
                String jsonString = userInfoJson.optString("vipcert");
                if (!TextUtils.isEmpty(jsonString)) {
                    UserInfoMessage.VipMessage vipMessage = mGson.fromJson(userInfoJson.optString("vipcert"), new TypeToken<UserInfoMessage.VipMessage>() {
                    }.getType());
                    mUserDetail.getUser_info().setVipMessage(vipMessage);
                }
            }

            // getJSONArray throws when "circle_list" is missing or is not an array. The catch then
            // leaves the detail without a circle list, while any VipMessage already set stays.
            JSONArray circleArray = jsonObject.getJSONArray("circle_list");
            parseCircleArray(circleArray);
            mUserDetail.setCircleList(mCircleList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseCircleArray(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                Circle circle = mGson.fromJson(jsonObject.toString(), Circle.class);
                // Same per-item rules as SchoolCircleDataListResponse: album is parsed only when
                // non-empty and not "false", and user_info only when it holds "uid".
                if (circle != null) {
                    String albumStr = jsonObject.optString("album");
                    if (!TextUtils.isEmpty(albumStr) && !"false".equals(albumStr)) {
                        RealmList<Album> albums = mGson.fromJson(albumStr, new TypeToken<RealmList<Album>>() {
                        }.getType());
                        circle.setAlbum(albums);
                    }

                    JSONObject userInfoObject = jsonObject.optJSONObject("user_info");
                    if (userInfoObject != null && userInfoObject.has("uid")) {
                        UserInfo userInfo = mGson.fromJson(userInfoObject.toString(), UserInfo.class);
                        circle.setUser_info(userInfo);
                    }
                    mCircleList.add(circle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserDetail getUserDetail() {
        // When parsing produced nothing, each call returns a new empty UserDetail, so changes made
        // to it are not kept.
        return mUserDetail == null ? new UserDetail() : mUserDetail;
    }
}
