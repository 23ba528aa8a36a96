/*
 * Asks for one page of the user's event orders, filtered by the status value.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class EventOrderStateRequest extends BaseAppRequest{
    public EventOrderStateRequest(String uid, String stete, String page) {
        addParams("uid", uid);
        addParams("status", stete);
        // The page arrives as text and is converted here, so non-numeric text makes the
        // constructor throw NumberFormatException.
        addPageAndSize(Integer.parseInt(page));
    }

    @Override
    public String getApiUrl() {
        return "/api/event/MyEventList";
    }
}
