/*
 * Parses post details in two passes. First Gson maps the whole object into a Circle, then the
 * album and user_info fields are reparsed on their own and set on it. If the data is not a JSON
 * object, the exception is only printed and circle keeps its earlier value.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情响应
 */

public class CircleDetailResponse extends BaseAppResponse {

    private Circle circle;

    @Override
    public void parseJsonData(String dataJson) {
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            circle = mGson.fromJson(jsonObject.toString(), Circle.class);

            if (circle != null) {
                String albumJson = jsonObject.optString("album");
                // The server may send the text false instead of an album array. So only a
                // non-empty value other than false is parsed as a RealmList of Album, and
                // otherwise the first-pass album stays.
                if (!TextUtils.isEmpty(albumJson) && !"false".equals(albumJson)) {
                    RealmList<Album> album = mGson.fromJson(albumJson, new TypeToken<RealmList<Album>>(){}.getType());
                    circle.setAlbum(album);
                }

                JSONObject userObject = jsonObject.optJSONObject("user_info");
                // A user_info object without a uid key is skipped, which leaves whatever Gson set
                // in the first pass.
                if (userObject != null && userObject.has("uid")) {
                    UserInfo user = mGson.fromJson(userObject.toString(), UserInfo.class);
                    circle.setUser_info(user);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

}
