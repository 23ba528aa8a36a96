/*
 * Fetches one page of a single comment layer for the given aid and oid. The paging parameters come
 * from addPageAndSize(page).
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * /api/public/CommentListOneLayer
 * 获取评论详情单层
 */
public class GroupCommentLayerRequest extends BaseAppRequest {
    public GroupCommentLayerRequest( String aid,String oid, int page) {
        addParams("aid", aid);
        addParams("oid", oid);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentListOneLayer";
    }
}
