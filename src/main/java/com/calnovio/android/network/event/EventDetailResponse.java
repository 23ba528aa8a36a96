/*
 * Builds one Event from the detail reply in two passes. First Gson maps the event's fields. Then
 * the same JSON is reopened with org.json, and the album and ticket arrays are turned into
 * RealmLists and set on the event.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Ticket;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: EventDetailResponse Description: Get event detail data
 */
public class EventDetailResponse extends BaseAppResponse {

	private Event event;

	@Override
	public void parseJsonData(String jsonData) {
		event = mGson.fromJson(jsonData, Event.class);
		try {
			JSONObject obj = new JSONObject(jsonData);
			String album = obj.optString("album");
			obj.optString("price_data");
			// optString gives an empty string for a missing key; that value and the text false
			// both leave the album as Gson set it.
			if (!TextUtils.isEmpty(album) && !"false".equals(album)){
				RealmList<Album> albums = mGson.fromJson(album, new TypeToken<RealmList<Album>>(){}.getType());
				event.setAlbum(albums);
			}
			String tickets = obj.optString("ticket");
			// Tickets follow the same rule as the album: a missing or false value keeps what Gson
			// produced.
			if (!TextUtils.isEmpty(tickets) && !"false".equals(tickets)){
				RealmList<Ticket> ticketList = mGson.fromJson(tickets, new TypeToken<RealmList<Ticket>>(){}.getType());
				event.setTicket(ticketList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Event getEvent() {
		return event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}
}
