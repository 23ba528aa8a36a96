/*
 * Response for cancelling an event payment. parseJsonData reads nothing from the payload.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 取消活动的支付
 */
public class CancelPayResponse extends BaseAppResponse {
    private String json;

    public String getJson() {
        return json;
    }

    @Override
    public void parseJsonData(String data) {
    }
}
