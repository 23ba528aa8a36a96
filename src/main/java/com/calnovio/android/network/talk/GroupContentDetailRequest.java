/*
 * Requests the detail of one post, identified by content_id, from the groupteam ContentDetail
 * endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * api/groupteam/ContentDetail
 * 帖子详情
 */
public class GroupContentDetailRequest extends BaseAppRequest {
    public GroupContentDetailRequest(String content_id) {
        addParams("content_id", content_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/ContentDetail";
    }
}
