/*
 * Form POST that checks a ticket for an event, sending the user id, event id, ticket and a checked
 * count.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class CheckTicketRequest extends BaseAppRequest{

    public CheckTicketRequest(String uid, String event_id, String ticket, String check_num) {
        addParams("uid", uid);
        addParams("event_id", event_id);
        addParams("ticket", ticket);
        // The check_num argument goes out under the key checked_num.
        addParams("checked_num",check_num);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/CheckTicket";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
