/*
 * Requests one page of the main plaza listing, with the paging fields added by addPageAndSize.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 总广场里面的(首页)
 */
public class SquareRequest extends BaseAppRequest {

    public SquareRequest(int page) {
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/plaza";
    }
}
