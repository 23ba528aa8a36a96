/*
 * Asks the event delete endpoint to remove one event, sending the user id and the event id with
 * the default request type.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class DeleteEventRequest extends BaseAppRequest{
    public DeleteEventRequest(String uid, String eventId) {
        addParams("uid", uid);
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/Delete";
    }
}
