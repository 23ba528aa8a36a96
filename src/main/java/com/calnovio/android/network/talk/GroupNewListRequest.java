/*
 * Requests one page of group teams of a given type for the logged-in user. The uid is read from
 * AccountManager when the request is constructed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 *
 *api/groupteam/List
 * 群组团列表
 */
public class GroupNewListRequest extends BaseAppRequest {
    public GroupNewListRequest(int page, String type) {
        addParams("uid", AccountManager.newInstance().getLoginUid());
        addParams("type", type);
        addParams("page", page);
        // Size is fixed at 3 and set directly, not through addPageAndSize, so every page holds at
        // most three entries.
        addParams("size",3);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/List";
    }
}
