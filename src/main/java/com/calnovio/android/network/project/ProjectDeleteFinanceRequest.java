/*
 * Deletes one finance record of a project by sending uid, project_id and finance_id to
 * FinanceDelete.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectDeleteFinanceRequest extends BaseAppRequest {

    /**
     * The constructor takes financeId before projectId, the reverse of the order the parameters
     * are added; callers must pass them in the signature's order.
     */
    public ProjectDeleteFinanceRequest(String uid, String financeId,String projectId) {
        addParams("uid", uid);
        addParams("project_id", projectId);
        addParams("finance_id", financeId);
    }

    @Override
    public String getApiUrl() {
        return "/api/project/FinanceDelete";
    }
}
