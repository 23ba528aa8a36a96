/*
 * Adds a dated entry with a description to a project. num chooses the endpoint: 1 posts to
 * FinanceAdd, and any other value posts to HistoryAdd.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectAddFinanceRequest extends BaseAppRequest {

    /**
     * Kept only so getApiUrl can pick the endpoint; num is never sent as a parameter.
     */
    private int num;

    public ProjectAddFinanceRequest(String uid, String projectId, int time, String des, int num) {
        this.num = num;
        addParams("uid", uid);
        addParams("project_id", projectId);
        addParams("time", String.valueOf(time));
        addParams("des", des);
    }

    @Override
    public String getApiUrl() {
        return num == 1 ? "/api/project/FinanceAdd" : "/api/project/HistoryAdd";
    }
}
