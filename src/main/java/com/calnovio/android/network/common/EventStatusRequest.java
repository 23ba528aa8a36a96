/*
 * Asks for the order status of one event for a given user, sending both ids as parameters.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class EventStatusRequest extends BaseAppRequest {

    public EventStatusRequest(String uid, String eventId) {
        addParams("uid", uid);
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/GetOrderStatus";
    }
}
