package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 检查活动人数
 */
public class CheckEventResponse extends BaseAppResponse {

    private String obj;

    /**
     * The data part is kept as it came, unparsed.
     */
    @Override
    public void parseJsonData(String jsonData) {
        obj = jsonData;
    }

    public String getObj() {
        return obj;
    }
}
