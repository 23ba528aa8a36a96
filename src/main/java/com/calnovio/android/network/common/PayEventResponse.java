/*
 * Ignores the payment reply body; nothing is parsed or stored.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 支付返回
 */
public class PayEventResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {

    }
}
