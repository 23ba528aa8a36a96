/*
 * Keeps the response body unparsed, so the whole JSON string becomes payToken.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

public class PayOrderResponse extends BaseAppResponse {

    private String payToken;

    @Override
    public void parseJsonData(String json) {
        payToken = json;
    }

}
