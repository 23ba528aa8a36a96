/*
 * Parses a JSON array of circles into Circle objects, building each with Gson and then reading its
 * album and user_info fields by hand, so that album becomes a RealmList of Album and user_info is
 * set only when it is a real object. getCircleList and parseJsonData both create the list on
 * demand, so callers never see null.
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

public class SearchCircleResponse extends BaseAppResponse {
    private List<Circle> circleList;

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
        // The list is cleared before every parse, so a second call replaces rather than appends; a
        // body of exactly false leaves it empty.
        circleList.clear();
        if ("false".equals(jsonData)) {
            return;
        }
        try {
            JSONArray circlesArray = new JSONArray(jsonData);
            for (int i = 0; i < circlesArray.length(); i++) {
                JSONObject circleObject = circlesArray.getJSONObject(i);
                Circle circle = mGson.fromJson(circleObject.toString(), Circle.class);
                if (circle != null) {
                    String albumJSON = circleObject.optString("album");
                    // optString gives an empty string when album is missing; that and the literal
                    // false both skip the override and keep whatever Gson set.
                    if (!TextUtils.isEmpty(albumJSON) && !"false".equals(albumJSON)) {
                        circle.setAlbum((RealmList<Album>) mGson.fromJson(albumJSON, new TypeToken<RealmList<Album>>() {
                        }.getType()));
                    }


                    JSONObject userInfoObject = circleObject.optJSONObject("user_info");
                    // optJSONObject returns null when user_info is missing or not an object, such
                    // as false; an object without a uid key is also skipped.
                    if (userInfoObject != null && userInfoObject.has("uid")) {
                        circle.setUser_info(mGson.fromJson(userInfoObject.toString(), UserInfo.class));
                    }

                    circleList.add(circle);
                }
            }
        } catch (JSONException e) {
            // A malformed body stops the loop, and circles added before the failure stay in the
            // list.
            e.printStackTrace();
        }
    }
}
