/*
 * Builds a request to the group relationship endpoint that sends the caller's uid and the group_id
 * to check.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupRelationshipRequest extends BaseAppRequest {


    public GroupRelationshipRequest(String uid, String groupId) {
        addParams("uid", uid);
        addParams("group_id", groupId);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/GroupRelationship";
    }
}
