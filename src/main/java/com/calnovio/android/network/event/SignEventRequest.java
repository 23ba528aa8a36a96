package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class SignEventRequest extends BaseAppRequest {

    /**
     * The coupon param is taken from eventId and is sent only when non-empty. eventNumber goes out
     * as price_id and ticketCount as num.
     */
    public SignEventRequest(String uid, String ouid, String addressId, String eventId, String eventNumber, String ticketCount) {
        addParams("uid", uid);
        addParams("event_id", ouid);
        addParams("num", ticketCount);
        addParams("address_id", addressId);
        if (!TextUtils.isEmpty(eventId)) {
            addParams("coupon", eventId);
        }
        addParams("price_id", eventNumber);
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
