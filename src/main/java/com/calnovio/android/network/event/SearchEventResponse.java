/*
 * Parses a JSON array of events into Event objects with Gson, then rebuilds each album as a
 * RealmList of Album and reads userInfo from the raw JSON, collecting the results in eventList.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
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
 * <p>
 * Description: 搜索活动返回
 */
public class SearchEventResponse extends BaseAppResponse {
    List<Event> eventList;

    /**
     * Returns null if neither setEventList nor parseJsonData has run yet.
     */
    public List<Event> getEventList() {
        return eventList;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    @Override
    public void parseJsonData(String jsonData) {

        // The list is reused and cleared rather than replaced, so a list given to setEventList is
        // emptied and refilled in place; a body of exactly false leaves it empty.
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        eventList.clear();

        if ("false".equals(jsonData)) {
            return;
        }

        try {
            JSONArray eventsArray = new JSONArray(jsonData);
            for (int i = 0; i < eventsArray.length(); i++) {
                JSONObject eventObject = eventsArray.getJSONObject(i);

                Event event = mGson.fromJson(eventObject.toString(), Event.class);
                if (event != null) {

                    String albumJSON = eventObject.optString("album");
                    // A missing album gives an empty string from optString; that or false keeps
                    // the value Gson set.
                    if (!TextUtils.isEmpty(albumJSON) && !"false".equals(albumJSON)) {
                        event.setAlbum((RealmList<Album>) mGson.fromJson(albumJSON, new TypeToken<RealmList<Album>>() {
                        }.getType()));

                        String userInfoJSON = eventObject.optString("userInfo");
                        if (!"false".equals(userInfoJSON)) {
                            event.setUserInfo(mGson.fromJson(userInfoJSON, UserInfo.class));
                        }
                    }

                    eventList.add(event);
                }
            }
        } catch (JSONException e) {
            // A JSONException ends parsing, and events added before it remain in the list.
            e.printStackTrace();
        }
    }
}
