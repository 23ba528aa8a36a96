/*
 * Builds a comment-order vote list request whose only parameters come from addPageAndSize for the
 * given page.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteCommentOrderListRequest extends BaseAppRequest {


    public VoteCommentOrderListRequest(int page) {
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/vote/CommentOrderList";
    }
}
