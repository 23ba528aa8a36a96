/*
 * Requests the member list of one groupteam, identified by groupteam_id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupUserListRequest extends BaseAppRequest {

    public GroupUserListRequest(String groupteamId) {
        addParams("groupteam_id", groupteamId);

    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/UserList";
    }

}
