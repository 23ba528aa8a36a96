/*
 * Polling request that sends the caller's update value as its only parameter to the public polling
 * endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class LongNetWorkRequest extends BaseAppRequest{
    public LongNetWorkRequest(String update) {
        addParams("update",update);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/polling";
    }
}
