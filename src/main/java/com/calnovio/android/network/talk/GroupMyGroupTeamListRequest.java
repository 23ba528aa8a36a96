/*
 * Lists the group teams tied to ouid, filtered by type, from myGroupteamList using request type
 * POST_FORM.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 *api/groupteam/myGroupteamList
 * 我创建的或者管理的群组团
 */
public class GroupMyGroupTeamListRequest extends BaseAppRequest {
    public GroupMyGroupTeamListRequest( String ouid,String type,int page) {
        addParams("ouid", ouid);
        addParams("type", type);
        // Page 0 adds no paging parameters, so the request carries no page or size. Any other
        // page, such as 2, adds them through addPageAndSize.
        if (page!=0){
        addPageAndSize(page);
        }
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/myGroupteamList";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
