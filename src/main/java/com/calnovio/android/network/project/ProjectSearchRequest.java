/*
 * Parameters for a project search: uid, the keyword, the sort option sent under the name order,
 * and the page.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectSearchRequest extends BaseAppRequest {
    public ProjectSearchRequest(String uid, String keyword, String option, int page) {
        addParams("uid", uid);
        addParams("keyword", keyword);
        addParams("order", option);
        // Unlike the list requests, a page of 0 is sent as it is.
        addParams("page", String.valueOf(page));
    }

    @Override
    public String getApiUrl() {
        return "/api/project/Search";
    }
}
