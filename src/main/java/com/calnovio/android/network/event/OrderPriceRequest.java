/*
 * Builds a price refresh request to RefreshPrice with request type POST_FORM, copying the event
 * id, price id, ticket count and coupon string from one Price object.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.modle.Price;
import com.calnovio.android.network.BaseAppRequest;

public class OrderPriceRequest extends BaseAppRequest {
    /**
     * Each getter is called once here; a null price throws NullPointerException before any
     * parameter is added.
     */
    public OrderPriceRequest(Price price) {
        addParams("event_id", price.getEvent_id());
        addParams("price_id", price.getPrice_id());
        addParams("num", price.getTicketNum());
        addParams("coupon", price.getCouponStr());
    }

    @Override
    public String getApiUrl() {
        return "/api/event/RefreshPrice";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
