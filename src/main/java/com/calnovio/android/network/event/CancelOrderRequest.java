/*
 * Form POST to the event cancel endpoint that identifies the order by the user id and its
 * pay_token.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class CancelOrderRequest extends BaseAppRequest{

    public CancelOrderRequest(String uid, String pay_token) {
        addParams("uid", uid);
        addParams("pay_token", pay_token);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/Cancel";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
