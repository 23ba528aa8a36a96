/*
 * Discards the response body, so a successful call keeps no data.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class GroupRemoveResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonString) {

    }
}
