/*
 * Builds the form request that posts a new comment: the constructor adds aid, oid, the target
 * comment's id and user name, and the text, sent as POST_FORM to the public CommentNew endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupPostCommentNewRequest extends BaseAppRequest {

    public GroupPostCommentNewRequest(String aid, String oid, String toCommentId, String toCommentUname, String content) {
        addParams("aid", aid);
        addParams("oid", oid);
        addParams("to_comment_id", toCommentId);
        addParams("to_comment_uname", toCommentUname);
        addParams("content", content);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentNew";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
