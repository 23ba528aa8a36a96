/*
 * Parses a JSON array of posts into Circle objects and patches each one with separately parsed
 * album, user_info and area_partition values. Each call clears the previous results first, so the
 * list reflects only the latest reply. getCircleList never returns null, because it creates an
 * empty list on demand.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态列表响应
 */

public class CircleListResponse extends BaseAppResponse {

    private List<Circle> circleList;

    public List<Circle> getCircleList() {
        if (circleList == null) {
            circleList = new ArrayList<>();
        }
        return circleList;
    }

    @Override
    public void parseJsonData(String dataJson) {
        if (circleList == null) {
            circleList = new ArrayList<>();
        }
        circleList.clear();

        // 服务器返回“false”时没有数据
        if ("false".equals(dataJson)) {
            return;
        }

        try {
            // A JSONException stops the loop and is only printed. Posts parsed before the bad
            // element stay in the list and later ones are dropped; for example, a failure at index
            // 3 keeps indexes 0 to 2.
            JSONArray jsonArray = new JSONArray(dataJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Circle circle = mGson.fromJson(jsonObject.toString(), Circle.class);
                // Elements that Gson maps to null are skipped, so only real posts are added, in
                // the server's order.
                if (circle != null) {
                    String albumJson = jsonObject.optString("album");
                    // An empty album or the text false leaves the album Gson produced in the first
                    // pass. Otherwise the album string is reparsed as a RealmList of Album.
                    if (!TextUtils.isEmpty(albumJson) && !"false".equals(albumJson)) {
                        RealmList<Album> album = mGson.fromJson(albumJson, new TypeToken<RealmList<Album>>(){}.getType());
                        circle.setAlbum(album);
                    }

                    JSONObject userObject = jsonObject.optJSONObject("user_info");
                    // A user_info object without a uid key is ignored, and the first-pass value
                    // stays.
                    if (userObject != null && userObject.has("uid")) {
                        UserInfo user = mGson.fromJson(userObject.toString(), UserInfo.class);
                        circle.setUser_info(user);
                    }

                    // area_partition is parsed separately into Event.AreaPartition whenever it
                    // is an object.
                    JSONObject areaPartitionObject = jsonObject.optJSONObject("area_partition");
                    if(areaPartitionObject != null){
                        Event.AreaPartition areaPartition = mGson.fromJson(areaPartitionObject.toString(), Event.AreaPartition.class);
                        circle.setArea_partition(areaPartition);
                    }

                    circleList.add(circle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
