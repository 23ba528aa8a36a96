/*
 * Searches the members of group groupteam_id by keyword, one page at a time. Paging parameters are
 * added by addPageAndSize(page).
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/userSearch
 * 群成员搜索
 */
public class GroupMemberSearchRequest extends BaseAppRequest {

    public GroupMemberSearchRequest(String keyword,String groupteam_id, int page) {
        addParams("keyword", keyword);
        addParams("groupteam_id", groupteam_id);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/userSearch";
    }
}
