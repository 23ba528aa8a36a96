/*
 * Requests one page of the ReplyContentList for a given uid, with the paging parameters added by
 * the base addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupReplyContentListRequest extends BaseAppRequest {

    public GroupReplyContentListRequest(String uid, int pageIndex) {
        addParams("uid", uid);
        addPageAndSize(pageIndex);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/ReplyContentList";
    }
}
