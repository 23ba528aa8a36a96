/*
 * Sends uid, action_id and pass to the group Verify endpoint; pass is forwarded exactly as the
 * caller's string.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupVerifyRequest extends BaseAppRequest {

    public GroupVerifyRequest(String uid, String actionId, String pass) {
        addParams("uid", uid);
        addParams("action_id", actionId);
        addParams("pass", pass);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Verify";
    }
}
