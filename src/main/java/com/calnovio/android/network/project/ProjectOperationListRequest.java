/*
 * Asks for the operation data of one project, given by project_id, for the user given by uid.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 运营数据接口
 */

public class ProjectOperationListRequest extends BaseAppRequest {

    public ProjectOperationListRequest(String uid, String project_id) {
        addParams("uid", uid);
        addParams("project_id", project_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/OperateList";
    }
}
