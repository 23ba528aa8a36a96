/*
 * Builds a coupon check request for an order, sending the user id and event id to
 * CheckOrderCoupon; getRequestType is not overridden, so the base class picks the method.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class OrderCouponRequest extends BaseAppRequest {

    /**
     * Sends the event id alongside the caller's uid.
     */
    public OrderCouponRequest(String uid, String eventId) {
        addParams("uid", uid);
        addParams("event_id", eventId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/CheckOrderCoupon";
    }

}
