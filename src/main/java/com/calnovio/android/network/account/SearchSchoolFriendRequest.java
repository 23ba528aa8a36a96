/*
 * Builds a school friend search with user id, paging, keyword and current coordinates, sent to the
 * college search path.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：校方搜索好友
 */
public class SearchSchoolFriendRequest extends BaseAppRequest {
    public SearchSchoolFriendRequest(String userId, String keyword, int page, int size) {
        addParams("uid", userId);

        addParams("page", page);

        addParams("size", size);

        addParams("keyword", keyword);

        // Coordinates are read from the location manager when the request is built, not when it is
        // sent.
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());
    }

    @Override
    public String getApiUrl() {
        return "/api/college/Search";
    }
}
