/*
 * Asks the server to set the status of one project, sending uid, project_id and the status value
 * as given.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectStatusRequest extends BaseAppRequest {
    public ProjectStatusRequest(String uid, String project_id, String status) {
        addParams("uid", uid);
        addParams("project_id",project_id);
        addParams("status", status);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/UpdateStatus";
    }

}
