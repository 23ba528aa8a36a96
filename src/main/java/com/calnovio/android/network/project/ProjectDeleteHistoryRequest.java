package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectDeleteHistoryRequest extends BaseAppRequest {

    /**
     * financeId carries the history entry id and is sent under history_id.
     */
    public ProjectDeleteHistoryRequest(String uid, String financeId, String projectId) {
        addParams("uid", uid);
        addParams("project_id", projectId);
        addParams("history_id", financeId);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/HistoryDelete";
    }
}
