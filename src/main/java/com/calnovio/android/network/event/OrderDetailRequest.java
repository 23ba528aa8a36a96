/*
 * Requests one order's details by order id and event id from the orderDetail endpoint with request
 * type GET; both ids are fixed once the constructor runs.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class OrderDetailRequest extends BaseAppRequest {
    public OrderDetailRequest(String orderId, String eventId) {
        addParams("order_id", orderId);
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/orderDetail";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
