/*
 * Builds a paged request for one layer of comments, keyed by aid and oid, with the page and size
 * taken from addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteDetailCommentRequest extends BaseAppRequest {

    public VoteDetailCommentRequest(String aId,String oId, int page) {
        addParams("aid", aId);
        addParams("oid", oId);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentListOneLayer";
    }
}
