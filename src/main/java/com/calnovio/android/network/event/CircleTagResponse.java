/*
 * Turns a paged circle-list reply into Circle objects. parseJsonData walks the JSON array and lets
 * Gson map each element. It then rebuilds album and user_info by hand, only when they carry real
 * data, and collects the results in circleList. The list is created lazily and reused, so each
 * parse replaces the previous contents.
 */
package com.calnovio.android.network.event;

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

public class CircleTagResponse extends BaseAppResponse {

    private List<Circle> circleList;

    public List<Circle> getCircleList() {
        // Creates the list on first use, so callers never get null, even before any parse.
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
        // Clearing first keeps a new parse from mixing with old circles, and a reply of the
        // literal text false then leaves the list empty.
        circleList.clear();
        if ("false".equals(jsonData)){
            return;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Circle circle = mGson.fromJson(obj.toString(), Circle.class);
                if (circle != null) {
                    // optString gives an empty string when album is missing; both that and the
                    // text false are skipped, leaving the album as Gson set it.
                    String album = obj.optString("album");
                    if (!TextUtils.isEmpty(album) && !"false".equals(album)){
                        circle.setAlbum(mGson.fromJson(album, new TypeToken<RealmList<Album>>() {
                        }.getType()));
                    }
                    JSONObject userInfoObj = obj.optJSONObject("user_info");
                    // A user_info object without a uid is treated as absent and is not attached.
                    if (userInfoObj != null && userInfoObj.has("uid")){
                        circle.setUser_info(mGson.fromJson(userInfoObj.toString(), UserInfo.class));
                    }
                    circleList.add(circle);
                }
            }
        } catch (JSONException e) {
            // A malformed element ends the loop, but the circles added before it stay in the list.
            e.printStackTrace();
        }
    }
}
