/*
 * Turns the event-list reply into Event objects. Gson maps each array element. Then album,
 * userInfo with its nested vipcert, and area_partition are rebuilt by hand and set on the event
 * before it is added. The list is cleared at the start of every parse, so it holds only the latest
 * reply's events.
 */
package com.calnovio.android.network.event;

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

/**
 * ClassName: EventListResponse Description: Get event list data
 */

public class EventListResponse extends BaseAppResponse {

	List<Event> eventList;

	/**
	 * Returns null until the first parse; after that the same list instance is reused across
	 * parses.
	 */
	public List<Event> getEventList() {
		return eventList;
	}

	public void setEventList(List<Event> eventList) {
		this.eventList = eventList;
	}

	@Override
	public void parseJsonData(String jsonData) {
		if (eventList == null) {
			eventList = new ArrayList<>();
		}
		eventList.clear();
		// A reply of the literal text false means no events and leaves the list empty.
		if ("false".equals(jsonData)){
			return;
		}
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(jsonData);
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject obj = jsonArray.getJSONObject(i);
				Event event = mGson.fromJson(obj.toString(), Event.class);
				if (event != null) {
					String album = obj.optString("album");
					if (!TextUtils.isEmpty(album) && !"false".equals(album)){
						RealmList<Album> albums = mGson.fromJson(album, new TypeToken<RealmList<Album>>(){}.getType());
						event.setAlbum(albums);
					}

					// userInfo is parsed only when it is present and not "false". Its nested vipcert is
					// attached only when it is present and not "false".
					String userInfo = obj.optString("userInfo");
					if (!TextUtils.isEmpty(userInfo) && !"false".equals(userInfo)){
						UserInfo userInfoBean = mGson.fromJson(userInfo, UserInfo.class);
						// vipcert comes from a second org.json parse of the userInfo text and is
						// then set on the UserInfo that Gson built.
						String jsVipcert = new JSONObject(userInfo).optString("vipcert");
						if (!TextUtils.isEmpty(jsVipcert) && !"false".equals(jsVipcert)){
							Vipcert vipcert = mGson.fromJson(jsVipcert, Vipcert.class);
							userInfoBean.setVipcert(vipcert);
						}
						event.setUserInfo(userInfoBean);
					}

					String area_partition = obj.optString("area_partition");
					// Unlike album and userInfo, area_partition is not checked against the text
					// false; only a missing or empty value is skipped.
					if (!TextUtils.isEmpty(area_partition)){
						Event.AreaPartition areaPartition = mGson.fromJson(area_partition, Event.AreaPartition.class);
						event.setArea_partition(areaPartition);
					}
					eventList.add(event);
				}
			}
		} catch (JSONException e) {
			// A JSONException ends the loop, but the events added before it remain in the list.
			e.printStackTrace();
		}
	}
}
