/*
 * Sends an edit of one financing record of a project: uid, project_id, finance_id, the int time
 * written as a decimal string, and a description.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectUpdateFinanceRequest extends BaseAppRequest {
    public ProjectUpdateFinanceRequest(String uid, String finance_id, String project_id, int time, String des) {
        addParams("uid", uid);
        addParams("project_id", project_id);
        addParams("finance_id", finance_id);
        addParams("time", String.valueOf(time));
        addParams("des", des);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/FinanceUpdate";
    }

}
