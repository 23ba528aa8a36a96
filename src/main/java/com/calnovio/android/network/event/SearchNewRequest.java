/*
 * Builds a general search request from an aid, a type and a keyword, then adds page and size and
 * the location through base class helpers, sending it to the public Search endpoint.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * <p>
 * Description: 新搜索请求
 */
public class SearchNewRequest extends BaseAppRequest {
    public SearchNewRequest(String aid, String type, String keyword, int Page) {
        addParams("aid", aid);
        addParams("type", type);
        addParams("keyword", keyword);
        addPageAndSize(Page);
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/public/Search";
    }

}
