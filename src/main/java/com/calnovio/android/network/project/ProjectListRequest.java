/*
 * Builds the parameters for the paged project list call: the user id, the page, a fixed page size
 * of 20 and the order value as given.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectListRequest extends BaseAppRequest {
    public ProjectListRequest(String uid, String order, int page) {
        // A page of 0 is sent as page 1.
        if (page == 0) {
            page = 1;
        }
        addParams("uid", uid);
        addParams("page", String.valueOf(page));
        addParams("size", String.valueOf(20));
        addParams("order", order);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/List";
    }
}
