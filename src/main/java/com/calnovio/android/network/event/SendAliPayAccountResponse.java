package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 提交提现账号
 */
public class SendAliPayAccountResponse extends BaseAppResponse {

    private String response;

    /**
     * The data part is kept as it came, unparsed.
     */
    @Override
    public void parseJsonData(String jsonData) {
        response = jsonData;
    }

    public String getResponse() {
        return response;
    }
}
