/*
 * Builds a form POST that creates a comment on an object, optionally as a reply to another
 * comment.
 */
package com.calnovio.android.network.comment;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class PostCommentRequest extends BaseAppRequest {

    public PostCommentRequest(String uid, int aid, String oid, String content, String commentId, String toCommentUname, String ouid) {
        addParams("uid", uid);
        // String concatenation turns aid into its decimal text, e.g. 12 becomes "12".
        addParams("aid", "" + aid);
        addParams("oid", oid);
        addParams("content", content);
        addParams("ouid", ouid);
        // TextUtils.isEmpty is true for null or "", so the reply fields are sent only when a reply
        // target is given.
        if (!TextUtils.isEmpty(commentId)) {
            addParams("to_comment_id", commentId);
        }
        if (!TextUtils.isEmpty(toCommentUname)) {
            addParams("to_comment_uname", toCommentUname);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/public/CommentNew";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
