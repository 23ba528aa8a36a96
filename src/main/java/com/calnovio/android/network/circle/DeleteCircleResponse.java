package com.calnovio.android.network.circle;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 删除动态
 */
public class DeleteCircleResponse extends BaseAppResponse {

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
