/*
 * Searches groups by keyword on the groupteam search endpoint, one page at a time through
 * addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 广场的搜索类型
 */
public class SquareSearchRequest extends BaseAppRequest {

    public SquareSearchRequest(String keyword ,int page) {
        addParams("keyword", keyword);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/search";
    }
}
