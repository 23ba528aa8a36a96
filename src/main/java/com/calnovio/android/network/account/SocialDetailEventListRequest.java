/*
 * Requests one page of an association's events by its id; the page and size params come from the
 * base helper addPageAndSize.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：获取社团详情-相关动态
 */
public class SocialDetailEventListRequest extends BaseAppRequest {

    public SocialDetailEventListRequest(String pageId, int p) {
        addParams("association_id", pageId);
        addPageAndSize(p);
    }

    @Override
    public String getApiUrl() {
        return "/api/association/eventList";
    }
}
