/*
 * Deletes one comment by posting its comment_id as a form to the DelComment endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 删除评论的请求
 */
public class PostDelComRequest extends BaseAppRequest {

    public PostDelComRequest(String commentId) {
        addParams("comment_id", commentId);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/DelComment";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
