/*
 * Asks for the operation data titles of one project, given by project_id, for the user given by
 * uid.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 运营数据标题接口
 */

public class ProjectOperationTagRequest extends BaseAppRequest {

    public ProjectOperationTagRequest(String uid, String project_id) {
        addParams("uid", uid);
        addParams("project_id", project_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/GetOperateTag";
    }
}
