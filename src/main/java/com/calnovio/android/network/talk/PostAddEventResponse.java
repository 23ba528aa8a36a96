package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 发布活动
 */
public class PostAddEventResponse extends BaseAppResponse {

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
