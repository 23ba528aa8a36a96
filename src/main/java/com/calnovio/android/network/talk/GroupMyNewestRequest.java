/*
 * Requests MyContentList for uid. Unlike GroupNewestRequest, it sends no page or size parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/MyContentList
 * 我的最新回复
 */
public class GroupMyNewestRequest extends BaseAppRequest {
    public GroupMyNewestRequest(String uid) {
        addParams("uid", uid);

    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/MyContentList";
    }
}
