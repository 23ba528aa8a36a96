/*
 * Queries the event CheckPeople endpoint with only the event id, and keeps the base class's
 * default request type.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class CheckEventRequest extends BaseAppRequest{

    public CheckEventRequest(String eventId) {
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/CheckPeople";
    }
}
