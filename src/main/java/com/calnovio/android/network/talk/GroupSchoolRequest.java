/*
 * Requests one page of a school's groupteams, sending schooId as school_id plus the base paging
 * parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupSchoolRequest extends BaseAppRequest{

    public GroupSchoolRequest(String schooId, int pageIndex) {
        addParams("school_id", schooId);
        addPageAndSize(pageIndex);
    }

    @Override
    protected String getApiUrl() {
        return "/api/college/Groupteams";
    }
}
