package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class SendAliPayAccountRequest extends BaseAppRequest {
    /**
     * The ouid argument is sent as event_id. The account and name are posted as a form.
     */
    public SendAliPayAccountRequest(String ouid, String aliPayAccount, String aliPayAccountName) {
        addParams("event_id", ouid);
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
