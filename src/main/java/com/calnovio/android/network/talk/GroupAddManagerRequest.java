/*
 * Sends group id groupteam_id and user ouid to the addManager endpoint, posted with request type
 * POST_FORM. No other parameters are added.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/addManager
 *圈主增加管理员
 */
public class GroupAddManagerRequest extends BaseAppRequest {
    public GroupAddManagerRequest(String groupteam_id, String ouid) {
        addParams("groupteam_id", groupteam_id);
        addParams("ouid", ouid);

    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/addManager";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
