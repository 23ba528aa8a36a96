/*
 * Requests one page of the user's favorite projects from MyFavoriteList, sending uid and page.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectCollectRequest extends BaseAppRequest {

    public ProjectCollectRequest(String uid, int pageIndex) {

        // A page index of 0 is sent as page 1. For example, (uid, 0) sends page=1, while negative
        // values pass through unchanged.
        if (pageIndex == 0) pageIndex = 1;

        addParams("uid", uid);
        addParams("page", String.valueOf(pageIndex));
    }

    @Override
    public String getApiUrl() {
        return "/api/project/MyFavoriteList";
    }
}
