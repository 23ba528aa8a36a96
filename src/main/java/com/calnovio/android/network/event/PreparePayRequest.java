/*
 * Builds a PrePay request from the user id and order id, the latter sent as order_id, with request
 * type POST_FORM.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class PreparePayRequest extends BaseAppRequest {
    public PreparePayRequest(String uid, String oid) {
        addParams("uid", uid);
        addParams("order_id", oid);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/PrePay";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
