/*
 * Fetches the hot search words; this class adds no parameters of its own.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class SearchHotRequest extends BaseAppRequest {
    @Override
    protected String getApiUrl() {
        return "/api/groupteam/HotSearchWord";
    }
}
