/*
 * Requests deletion of one comment by sending its id as comment_id to the public DelComment
 * endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTalkDelCommentRequest extends BaseAppRequest {

    public GroupTalkDelCommentRequest(String commentId) {
        addParams("comment_id", commentId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/DelComment";
    }

}
