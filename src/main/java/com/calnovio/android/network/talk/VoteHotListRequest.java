/*
 * Builds a paged hot vote list request whose only parameters come from addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteHotListRequest extends BaseAppRequest {


    public VoteHotListRequest(int page) {
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/vote/HotList";
    }
}
