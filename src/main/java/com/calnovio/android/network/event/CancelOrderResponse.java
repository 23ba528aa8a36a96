package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 取消订单
 */
public class CancelOrderResponse extends BaseAppResponse {

    private String respone;

    /**
     * The data part is kept as it came, unparsed.
     */
    @Override
    public void parseJsonData(String jsonData) {
        respone = jsonData;
    }

    public String getRespone() {
        return respone;
    }
}
