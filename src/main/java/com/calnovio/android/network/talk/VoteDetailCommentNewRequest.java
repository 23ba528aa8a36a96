/*
 * Builds a new-comment request with five string parameters: the aid and oid values, the id and
 * user name of the comment being answered, and the text itself.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class VoteDetailCommentNewRequest extends BaseAppRequest {

    public VoteDetailCommentNewRequest(String aId,String oId,String toCommentId,
                                       String toCommentUname,String content) {
        addParams("aid", aId);
        addParams("oid", oId);
        addParams("to_comment_id", toCommentId);
        addParams("to_comment_uname", toCommentUname);
        addParams("content", content);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentNew";
    }
}
