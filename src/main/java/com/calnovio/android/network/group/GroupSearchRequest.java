/*
 * Builds one page of a group keyword search. It sends uid, keyword and page number, always uses a
 * page size of 20, and adds the base class's location parameters.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupSearchRequest extends BaseAppRequest {

    public GroupSearchRequest(String key, String uid, int pageIndex) {
        addParams("uid", uid);
        addParams("keyword", key);
        addParams("page", String.valueOf(pageIndex));
        addParams("size", String.valueOf(20));
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Search";
    }
}
