/*
 * Posts a keyword as a form to the SearchAll endpoint, the square's combined search, with no
 * paging parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 广场里面的搜索结果
 */
public class SearchSearchRequest extends BaseAppRequest {

    public SearchSearchRequest(String keyword) {
        addParams("keyword", keyword);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/SearchAll";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
