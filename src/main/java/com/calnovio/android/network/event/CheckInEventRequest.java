/*
 * Form POST to the ticket-check page endpoint for one event.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class CheckInEventRequest extends BaseAppRequest{
    public CheckInEventRequest(String number, String id) {
        // The first constructor argument is sent as ticket and the second as event_id, so callers
        // must pass them in that order.
        addParams("ticket", number);
        addParams("event_id", id);
    }

    @Override
    public String getApiUrl() {
            return "/api/event/CheckTicketPage";
        }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
