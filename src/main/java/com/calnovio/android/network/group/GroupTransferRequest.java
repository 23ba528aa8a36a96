/*
 * Builds a form-encoded POST to the group Transfer endpoint with uid, group_id and ouid.
 * getRequestType switches the request to form posting.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTransferRequest extends BaseAppRequest {

    public GroupTransferRequest(String uid, String groupId, String ouid) {
        addParams("uid", uid);
        addParams("group_id", groupId);
        addParams("ouid", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Transfer";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
