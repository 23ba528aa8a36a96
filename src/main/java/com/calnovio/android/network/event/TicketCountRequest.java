/*
 * Asks the GetTicketCount endpoint with GET for an event's ticket count, using the event id as the
 * only parameter.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class TicketCountRequest extends BaseAppRequest {
    public TicketCountRequest(String eventId) {
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/GetTicketCount";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
