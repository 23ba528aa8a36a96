/*
 * Queries the isDisableSendMsg endpoint for the group groupteam_id. The group id is the only
 * parameter this class adds.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/isDisableSendMsg
 * 是否禁言群组
 */
public class GroupIsDisableMsgRequest extends BaseAppRequest {
    public GroupIsDisableMsgRequest( String groupteam_id) {
        addParams("groupteam_id", groupteam_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/isDisableSendMsg";
    }
}
