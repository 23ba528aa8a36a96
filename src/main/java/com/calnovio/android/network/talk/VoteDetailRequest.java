/*
 * Builds a vote detail request whose only parameter is the vote id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteDetailRequest extends BaseAppRequest {

    public VoteDetailRequest(String voteId) {
        addParams("vote_id", voteId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/vote/Detail";
    }
}
