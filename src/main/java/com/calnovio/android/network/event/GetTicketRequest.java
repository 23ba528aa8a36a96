/*
 * Requests one page of an event's ticket status list, passing the type value through as given.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class GetTicketRequest extends BaseAppRequest {
    public GetTicketRequest(String event_id, int page, String type) {
        addParams("event_id", event_id);
        addParams("type",type);
        addPageAndSize(page);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/GetTicketStatusList";
    }
}
