/*
 * Searches content inside one group by keyword and groupteam_id. addPageAndSize in the base class
 * adds the paging fields derived from page.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 广场里面的内容指搜索
 */
public class SquareContentSearchRequest extends BaseAppRequest {

    public SquareContentSearchRequest(String keyword, int page,String groupteamId) {
        addParams("keyword", keyword);
        addParams("groupteam_id", groupteamId);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/contentSearch";
    }

}
