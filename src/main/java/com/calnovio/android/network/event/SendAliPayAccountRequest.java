/*
 * Builds a request to the Withdraw endpoint that names the AliPay account and account holder for
 * an event; no argument is checked or defaulted before being added.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class SendAliPayAccountRequest extends BaseAppRequest {
    /**
     * The event id, account and name are posted as a form.
     */
    public SendAliPayAccountRequest(String eventId, String aliPayAccount, String aliPayAccountName) {
        addParams("event_id", eventId);
        addParams("account", aliPayAccount);
        addParams("name", aliPayAccountName);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/Withdraw";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
