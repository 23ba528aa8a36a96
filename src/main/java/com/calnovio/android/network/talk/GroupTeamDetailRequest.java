/*
 * Requests the details of a single groupteam, identified by the groupteam_id parameter.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTeamDetailRequest extends BaseAppRequest{

    public GroupTeamDetailRequest(String groupTeamId) {
        addParams("groupteam_id", groupTeamId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/Detail";
    }
}
