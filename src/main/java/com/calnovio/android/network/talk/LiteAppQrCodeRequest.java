/*
 * Builds an event-code request for one event id. The width is fixed at 280 and ishyaline is sent
 * as the string true.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class LiteAppQrCodeRequest extends BaseAppRequest {

    public LiteAppQrCodeRequest(String eventId) {
        addParams("event_id", eventId);
        addParams("width", 280);
        addParams("ishyaline","true");
    }

    @Override
    protected String getApiUrl() {
        return "/api/event/EventCode";
    }

}
