package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 删除活动
 */
public class DeleteEventResponse extends BaseAppResponse {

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
