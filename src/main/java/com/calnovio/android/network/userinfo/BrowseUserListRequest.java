/*
 * Builds the paged GET request for a browse list. The list type kept from construction picks one
 * of two endpoints, and the request sends the current time in seconds, the uid, the page and
 * location params.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class BrowseUserListRequest extends BaseAppRequest {
    private int listType;

    public BrowseUserListRequest(String uid, int listType, int page) {
        this.listType = listType;
        // Page 0 is sent as page 1, so callers may pass 0 for the first page.
        if (page == 0) {
            page = 1;
        }
        addParams("time",String.valueOf(System.currentTimeMillis() / 1000));
        addParams("uid", uid);
        addParams("page", page + "");
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        if (listType == 0) {
            return "/api/user/browselist";
        }
        return "/api/circle/browselist";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
