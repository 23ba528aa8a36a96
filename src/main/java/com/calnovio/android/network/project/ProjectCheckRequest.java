/*
 * Sends a project name to the CheckName endpoint; the request carries no user id.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectCheckRequest extends BaseAppRequest {

    public ProjectCheckRequest(String name) {
        addParams("name",name);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/CheckName";
    }
}
