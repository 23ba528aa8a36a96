/*
 * Builds a form-encoded POST to the group Kick endpoint. It sends uid, group_id and ouid, and
 * getRequestType selects form posting instead of the base class's choice.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupRemoveRequest extends BaseAppRequest {

    public GroupRemoveRequest(String uid, String groupId, String ouid) {
        addParams("uid", uid);
        addParams("group_id", groupId);
        addParams("ouid", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Kick";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
