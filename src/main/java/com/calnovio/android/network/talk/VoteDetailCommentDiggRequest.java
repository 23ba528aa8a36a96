/*
 * Builds a comment digg request from a comment id and an up value, and takes both as strings.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteDetailCommentDiggRequest extends BaseAppRequest {

    public VoteDetailCommentDiggRequest(String commentId,String up) {
        addParams("comment_id", commentId);
        addParams("up", up);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentDigg";
    }
}
