/*
 * Builds a keyword search request for threads, sending the user id, the keyword and the page
 * number.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TalkListDataRequest extends BaseAppRequest {

    public TalkListDataRequest(String uId, int page, String keyWord) {
        addParams("uid",uId);
        addParams("keyword",keyWord);
        // The page is sent as its decimal string, so 3 becomes "3".
        addParams("page", String.valueOf(page));
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/search";
    }
}
