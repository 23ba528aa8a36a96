/*
 * Deletes one history record of a project by sending uid, project_id and history_id to
 * HistoryDelete.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectDeleteHistoryRequest extends BaseAppRequest {

    /**
     * Note the argument order: historyId comes before projectId, so swapping them would send each
     * id under the other's key.
     */
    public ProjectDeleteHistoryRequest(String uid, String historyId, String projectId) {
        addParams("uid", uid);
        addParams("project_id", projectId);
        addParams("history_id", historyId);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/HistoryDelete";
    }
}
