/*
 * Request for the project message endpoint, with the user id as its only parameter.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 项目消息接口
 */

public class ProjectMessageRequest extends BaseAppRequest {
    public ProjectMessageRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/MessageNew";
    }

}
