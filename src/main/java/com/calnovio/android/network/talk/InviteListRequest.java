/*
 * Requests the invite list for the given uid from the user InviteList endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class InviteListRequest extends BaseAppRequest {

    public InviteListRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/user/InviteList";
    }
}
