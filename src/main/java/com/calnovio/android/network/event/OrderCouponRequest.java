package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class OrderCouponRequest extends BaseAppRequest {

    /**
     * The ouid argument is sent as event_id, alongside the caller's uid.
     */
    public OrderCouponRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("event_id", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/CheckOrderCoupon";
    }

}
