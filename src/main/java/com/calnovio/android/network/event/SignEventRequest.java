/*
 * Builds an event sign-up request to SignupNew with request type POST_FORM, sending the user id,
 * event id, address id, price id and ticket count, plus an optional coupon.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class SignEventRequest extends BaseAppRequest {

    /**
     * The coupon is sent only when non-empty. ticketCount goes out as num.
     */
    public SignEventRequest(String uid, String eventId, String addressId, String coupon, String priceId, String ticketCount) {
        addParams("uid", uid);
        addParams("event_id", eventId);
        addParams("num", ticketCount);
        addParams("address_id", addressId);
        if (!TextUtils.isEmpty(coupon)) {
            addParams("coupon", coupon);
        }
        // price_id is added after the optional coupon and is sent even when priceId is empty.
        addParams("price_id", priceId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/SignupNew";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
