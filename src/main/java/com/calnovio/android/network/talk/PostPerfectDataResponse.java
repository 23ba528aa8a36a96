/*
 * Reply to the resume edit. parseJsonData ignores the body, and getJson returns the json field.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class PostPerfectDataResponse extends BaseAppResponse {

    private String json;

    @Override
    public void parseJsonData(String json) {

    }

    public String getJson() {
        return json;
    }
}
