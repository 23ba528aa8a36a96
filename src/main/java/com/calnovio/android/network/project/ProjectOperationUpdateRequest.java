/*
 * Sends one edited operation value: uid and project_id pick the project, and the id argument
 * itself becomes the parameter name, with content as its value.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 运营数据内容修改接口
 */

public class ProjectOperationUpdateRequest extends BaseAppRequest {

    public ProjectOperationUpdateRequest(String uid, String project_id, String id, String content) {
        addParams("uid", uid);
        addParams("project_id", project_id);
        addParams(id, content);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/OperateUpdate";
    }
}
