/*
 * Builds the POST_FORM request to the transferLeader endpoint, sending the groupteam id and the
 * ouid value as its two parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupTransferLeaderRequest extends BaseAppRequest {

    public GroupTransferLeaderRequest(String groupteam_id,String ouid) {
        addParams("groupteam_id",groupteam_id);
        addParams("ouid",ouid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/transferLeader";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
