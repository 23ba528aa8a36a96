/*
 * Builds the POST_FORM request to join a groupteam, carrying the groupteam id and an information
 * string alongside it.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTeamJoinRequest extends BaseAppRequest {

    public GroupTeamJoinRequest(String groupteamId, String information) {
        addParams("groupteam_id", groupteamId);
        addParams("information", information);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/JoinGroupteam";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
