/*
 * Lists a project's records: num 1 fetches FinanceList, and any other value fetches HistoryList.
 * num only chooses the endpoint and is not sent as a parameter.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectFinanceListRequest extends BaseAppRequest {

    private int num;

    public ProjectFinanceListRequest(String uid, String projectId, int num) {
        this.num = num;
        addParams("uid", uid);
        addParams("project_id", projectId);
    }

    @Override
    public String getApiUrl() {
        return num == 1 ? "/api/project/FinanceList" : "/api/project/HistoryList";
    }
}
