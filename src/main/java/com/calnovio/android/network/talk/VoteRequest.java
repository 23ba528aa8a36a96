/*
 * Builds a vote request that sends a single item id to the vote endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteRequest extends BaseAppRequest {

    public VoteRequest(String item_id) {
        addParams("item_id", item_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/vote/Vote";
    }
}
