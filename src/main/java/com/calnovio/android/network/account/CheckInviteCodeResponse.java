package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 检查邀请码
 */
public class CheckInviteCodeResponse extends BaseAppResponse {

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
