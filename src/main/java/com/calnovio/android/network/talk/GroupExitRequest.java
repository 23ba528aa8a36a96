/*
 * Sends only groupteam_id to exitGroupteam, using the base class's default request type.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *退出群组
 *api/groupteam/exitGroupteam
 */
public class GroupExitRequest extends BaseAppRequest {
    public GroupExitRequest( String groupteam_id) {
        addParams("groupteam_id", groupteam_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/exitGroupteam";
    }

}
