/*
 * Requests one page of the welfare list for uid from /api/fuli/list, filtered by status.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 福利列表请求
 */

public class WelfareListRequest extends BaseAppRequest {

    public WelfareListRequest( String uid,int page, int status) {
        // Pages start at 1, so a page of 0 is sent as page=1 and other values pass through as
        // given.
        if (0 == page) {
            page = 1;
        }

        addParams("uid", uid);
        addParams("page", "" + page);
        addParams("status", "" + status);
    }

    @Override
    public String getApiUrl() {
        return "/api/fuli/list";
    }
}
