/*
 * Requests a group's member list, sending the group ID parameter id under the key group_id
 * together with uid.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupMemberRequest extends BaseAppRequest {

    /**
     * @param uid
     * @param id  小组ID
     */
    public GroupMemberRequest(String uid, String id) {
        addParams("uid", uid);
        addParams("group_id", id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/UserList";
    }


}
