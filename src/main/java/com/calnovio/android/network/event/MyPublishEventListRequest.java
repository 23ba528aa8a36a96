/*
 * Requests one page of a user's events from the WithdrawList endpoint, sending the uid and passing
 * the page to addPageAndSize.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class MyPublishEventListRequest extends BaseAppRequest {
    public MyPublishEventListRequest(String uid,int page) {
        addParams("uid", uid);
        addPageAndSize(page);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/WithdrawList";
    }
}
