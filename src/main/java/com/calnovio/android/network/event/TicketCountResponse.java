/*
 * Parses the body into one TicketCountBean with Gson; getTicketBean returns null until
 * parseJsonData runs, and also when the body is JSON null or empty.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.TicketCountBean;
import com.calnovio.android.network.BaseAppResponse;

public class TicketCountResponse extends BaseAppResponse {
    private TicketCountBean mTicketBean;

    public TicketCountBean getTicketBean() {
        return mTicketBean;
    }

    @Override
    public void parseJsonData(String jsonData) {
        mTicketBean = mGson.fromJson(jsonData, new TypeToken<TicketCountBean>() {
        }.getType());
    }
}
