/*
 * Requests the detail of one event for a given user; neither id is checked for emptiness before it
 * is added.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * LOGIC:  Get event detail data
 * Result: EventDetailResponse
 */
public class EventDetailRequest extends BaseAppRequest {

	public EventDetailRequest(String eventId, String uid) {
		addParams("event_id", eventId);
		addParams("uid", uid);
	}

	@Override
	public String getApiUrl() {
		return "/api/event/Detail";
	}

}
