/*
 * Reports a browse action to the public Browse endpoint, passing uid, aid and oid through as
 * given.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectBrowseRequest extends BaseAppRequest {

    public ProjectBrowseRequest(String uid, String aid, String oid) {
        addParams("uid", uid);
        addParams("aid", aid);
        addParams("oid", oid);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/Browse";
    }
}
