/*
 * Builds a coupon check for one event price, sending the user, event, coupon code and price id to
 * CheckCoupon with the base class's request method.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class UseCouponRequest extends BaseAppRequest {
    public UseCouponRequest(String uid, String eventId, String couponStr, String price_id) {
        addParams("uid", uid);
        addParams("event_id", eventId);
        addParams("coupon", couponStr);
        addParams("price_id", price_id);
        // ret is always sent as the fixed string 2.
        addParams("ret", "2");
    }

    @Override
    public String getApiUrl() {
        return "/api/event/CheckCoupon";
    }
}
