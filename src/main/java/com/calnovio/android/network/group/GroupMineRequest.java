/*
 * Requests the groups tied to user ouid, sent with the caller's uid and location parameters.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public  class GroupMineRequest extends BaseAppRequest{

    public GroupMineRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("ouid", ouid);
        addLocationParam();
    }


    @Override
    public String getApiUrl() {
        return "/api/group/MyList";
    }
}
