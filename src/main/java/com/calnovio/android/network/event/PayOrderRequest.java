/*
 * Describes a POST_FORM request to /api/event/Pay that sends the user id as uid and the token as
 * pay_token.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class PayOrderRequest extends BaseAppRequest {

    public PayOrderRequest(String suid, String spayToken) {
        addParams("uid", suid);
        addParams("pay_token", spayToken);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/Pay";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
