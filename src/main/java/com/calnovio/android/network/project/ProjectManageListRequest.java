/*
 * Parameters for the call that lists the user's own projects: the user id and the page, with no
 * size or order sent.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectManageListRequest extends BaseAppRequest {
    public ProjectManageListRequest(String uid, int page) {
        // A page of 0 is sent as page 1.
        if (page == 0) {
            page = 1;
        }
        addParams("uid", uid);
        addParams("page", String.valueOf(page));
    }

    @Override
    public String getApiUrl() {
        return "/api/project/MyList";
    }
}
