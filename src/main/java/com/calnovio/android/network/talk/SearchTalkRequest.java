/*
 * Searches threads by keyword for a user. It passes page and size explicitly, whereas the square
 * requests use addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 搜索帖子
 */
public class SearchTalkRequest extends BaseAppRequest {

    public SearchTalkRequest(String userId, String keyword, int page, int size) {
        addParams("uid", userId);
        addParams("keyword", keyword);
        addParams("page", page);
        addParams("size", size);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/search";
    }

}
