/*
 * Gson maps the reply body onto one EventAddressBean, which getAddress returns; it stays null
 * until parseJsonData has run.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.EventAddressBean;
import com.calnovio.android.network.BaseAppResponse;

public class EventAddressResponse extends BaseAppResponse {
    private EventAddressBean mEvent;

    @Override
    public void parseJsonData(String jsonData) {
        mEvent = mGson.fromJson(jsonData, new TypeToken<EventAddressBean>() {
        }.getType());
    }

    public EventAddressBean getAddress() {
        return mEvent;
    }
}
