/*
 * Sends one comment id to the delete-comment endpoint, passed through as given.
 */
package com.calnovio.android.network.comment;

import com.calnovio.android.network.BaseAppRequest;

public class DelCommentRequest extends BaseAppRequest {
    public DelCommentRequest(String commentId) {
        addParams("comment_id", commentId);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/DelComment";
    }
}
