/*
 * Ignores the order status body; no status is parsed or stored.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

public class EventStatusResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {


    }
}
