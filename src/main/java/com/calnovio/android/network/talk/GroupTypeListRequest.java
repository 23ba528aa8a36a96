/*
 * Requests one page of groupteams for a type, sending id as type_id plus the base paging
 * parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTypeListRequest extends BaseAppRequest {

    public GroupTypeListRequest(String id, int pageIndex) {
        addParams("type_id", id);
        addPageAndSize(pageIndex);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/TypeList";
    }
}
