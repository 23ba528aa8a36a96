/*
 * Parses a JSON array of circle posts into Circle objects. For each item, Gson fills the Circle.
 * The "album" field, unless empty or "false", is parsed on its own into a RealmList of Album.
 * "user_info" is parsed into a UserInfo only when it is an object that contains "uid". The list is
 * cleared on each parse.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCircleDataListResponse extends BaseAppResponse {

    private List<Circle> circleList;

    /**
     * Never returns null: a response that was never parsed gives an empty list, created once and
     * kept.
     */
    public List<Circle> getCircleList() {
        if (circleList == null) {
            circleList = new ArrayList<>();
        }

        return circleList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        if (circleList == null) {
            circleList = new ArrayList<>();
        }

        circleList.clear();

        // A body of "false" stands for no posts. It returns with the list already emptied, before
        // the JSONArray constructor is reached.
        if ("false".equals(jsonData)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Circle circle = mGson.fromJson(jsonObject.toString(), Circle.class);
                // Items that Gson turns into null are not added.
                if (circle != null) {
                    String albumStr = jsonObject.optString("album");
                    if (!TextUtils.isEmpty(albumStr) && !"false".equals(albumStr)) {
                        RealmList<Album> albums = mGson.fromJson(albumStr, new TypeToken<RealmList<Album>>() {
                        }.getType());
                        circle.setAlbum(albums);
                    }

                    JSONObject userInfoObject = jsonObject.optJSONObject("user_info");
                    // For example, "user_info": {} or "user_info": false leaves the circle's user
                    // unset.
                    if (userInfoObject != null && userInfoObject.has("uid")){
                        UserInfo userInfo = mGson.fromJson(userInfoObject.toString(), UserInfo.class);
                        circle.setUser_info(userInfo);
                    }
                    circleList.add(circle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
