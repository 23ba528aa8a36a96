/*
 * Deletes the post identified by content_id through the delContent endpoint, keeping the base
 * class's default request type.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * api/groupteam/delContent
 * 删除帖子
 */
public class GroupDelTalkRequest extends BaseAppRequest {
    public GroupDelTalkRequest(String content_id) {
        addParams("content_id", content_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/delContent";
    }
}
