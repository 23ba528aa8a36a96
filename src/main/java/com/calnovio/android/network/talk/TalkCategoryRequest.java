/*
 * Requests one page of the home index thread list for a user, with page and size supplied by the
 * caller.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

// 首页右侧滑动
public class TalkCategoryRequest extends BaseAppRequest {

    public TalkCategoryRequest(String userId, int page, int size) {
        addParams("uid", userId);
        addParams("page", page);
        addParams("size", size);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/IndexList";
    }

}
