/*
 * Sends groupteam_id, the applicant ouid and a status string to joinHandle, posted with request
 * type POST_FORM. status is passed through exactly as given.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/joinHandle
 * 处理入群申请
 */
public class GroupJoinHandleRequest extends BaseAppRequest {
    public GroupJoinHandleRequest( String groupteam_id, String ouid,String status) {
        addParams("groupteam_id", groupteam_id);
        addParams("ouid", ouid);
        addParams("status", status);

    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/joinHandle";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
