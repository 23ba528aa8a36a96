/*
 * Keeps the raw response body as rsType without parsing it, so callers compare the returned string
 * themselves.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class GroupRelationshipResponse extends BaseAppResponse {

    private String rsType;

    public String getRsType() {
        return rsType;
    }

    @Override
    public void parseJsonData(String jsonString) {
        rsType = jsonString;
    }
}
