/*
 * Pages through FreshContentList for uid. Page and size parameters are added by
 * addPageAndSize(page).
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/FreshContentList
 * 最新回复
 */
public class GroupNewestRequest extends BaseAppRequest {
    public GroupNewestRequest(String uid, int page) {
        addParams("uid", uid);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/FreshContentList";
    }
}
