/*
 * Sends an event_id to the event CancelPay endpoint and overrides the request type with POST_FORM.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * api/event/CancelPay
 */
public class CancelPayRequest extends BaseAppRequest {
    public CancelPayRequest(String event_id) {
        addParams("event_id", event_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/event/CancelPay";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
