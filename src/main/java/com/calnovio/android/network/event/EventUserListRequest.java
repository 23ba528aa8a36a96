/*
 * Requests one page of the people list for an event.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * LOGIC:  Get event user list data
 * Result: EventUserListResponse
 */
public class EventUserListRequest extends BaseAppRequest {

    private static final String KEY_PAGE = "page";
    private static final String KEY_SIZE = "size";

    public EventUserListRequest(String eventId, int page, int size) {
        // A page of 0 becomes 1 and a size of 0 becomes 20, so (id, 0, 0) asks for the first 20
        // entries; other values, including negatives, pass through unchanged.
        if (page == 0) {
            page = 1;
        }
        if (size == 0) {
            size = 20;
        }
        addParams("event_id", eventId);
        addParams(KEY_PAGE, "" + page);
        addParams(KEY_SIZE, "" + size);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/PeopleList";
    }

}
