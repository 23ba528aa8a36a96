/*
 * Parses a JSON array of events into eventList, which is reused across calls: it is created on
 * first use and cleared before each parse, so a "false" body or a parse error leaves it empty or
 * only partly filled. Gson maps each element to an Event. Its album and userInfo strings are then
 * parsed again and attached, and vipcert is read from inside userInfo and set on the UserInfo.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupEvenResponse extends BaseAppResponse{

    List<Event> eventList;


    public List<Event> getEventList() {
        return eventList;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // Because the list is reused, a list handed in through setEventList is emptied by the next
        // parse.
        if (eventList == null)
            eventList = new ArrayList<>();
        eventList.clear();

        if ("false".equals(jsonData))
            return;
        try {
            JSONArray json = new JSONArray(jsonData);
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);
                Event event = mGson.fromJson(jsonObject.toString(), Event.class);
                // Elements that Gson maps to null are dropped, so the list can be shorter than the
                // array.
                if (event != null) {

                    String album = jsonObject.optString("album");

                    if (!TextUtils.isEmpty(album)&&!"false".equals(album)){

                        // The TypeToken lets Gson build a RealmList of Album objects instead of
                        // untyped elements.
                        RealmList<Album> albumList = mGson.fromJson(album,
                                new TypeToken<RealmList<Album>>() {
                                }.getType());

                        event.setAlbum(albumList);

                    }

                    String userInfoJson = jsonObject.optString("userInfo");// 获取用户数据


                    // A missing, empty or literal "false" userInfo is skipped here; vipcert then
                    // gets the same three-way check as album.
                    if (!TextUtils.isEmpty(userInfoJson) && !"false".equals(userInfoJson)) {

                        UserInfo userInfo = mGson.fromJson(userInfoJson, UserInfo.class);


                        JSONObject userInfoJ = new JSONObject(userInfoJson); // 获取认证信息
                        String vipcert = userInfoJ.optString("vipcert");
                        if (!TextUtils.isEmpty(vipcert)&&!"false".equals(vipcert)){
                            Vipcert vipcertO = mGson.fromJson(vipcert,Vipcert.class);
                            userInfo.setVipcert(vipcertO);
                        }

                        event.setUserInfo(userInfo);
                    }

                    eventList.add(event);
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the events already added stay in the list.
            e.printStackTrace();
        }
    }
}
