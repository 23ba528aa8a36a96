/*
 * Requests the detail of a single project, identified by project_id, for the given uid.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectDetailRequest extends BaseAppRequest {

    public ProjectDetailRequest(String uid, String projectId) {
        addParams("uid", uid);
        addParams("project_id", projectId);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/Detail";
    }
}
