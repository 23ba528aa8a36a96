package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

/**
 * Stores the entire response body as the string groupNum without any JSON parsing. Callers convert
 * or display it as they need.
 */
public class PreAddResponse extends BaseAppResponse {

    private String groupNum;

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    @Override
    public void parseJsonData(String jsonString) {
        groupNum = jsonString;
    }
}
