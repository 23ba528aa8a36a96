/*
 * Builds a request to the ignore endpoint for one vote, and sends only its vote id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteRemoveRequest extends BaseAppRequest {

    public VoteRemoveRequest(String vote_id) {
        addParams("vote_id", vote_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/vote/ignore";
    }
}
