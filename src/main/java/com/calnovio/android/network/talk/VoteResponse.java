/*
 * Keeps the raw payload string without parsing it, and getTalk returns it, or an empty string
 * before parsing.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class VoteResponse extends BaseAppResponse {

    private String dataList = "";
    @Override
    public void parseJsonData(String dataJson) {
        dataList = dataJson;
    }
    public String getTalk() {
        return dataList;
    }
}
