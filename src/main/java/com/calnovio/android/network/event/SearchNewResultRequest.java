/*
 * Requests search candidate results for the given aid from the SearchModel endpoint, sending only
 * that one parameter.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * <p>
 * Description: 新搜索候选结果
 */
public class SearchNewResultRequest extends BaseAppRequest {

    public SearchNewResultRequest(String aid) {
        addParams("aid", aid);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/SearchModel";
    }
}
