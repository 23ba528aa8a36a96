/*
 * Asks the public InviteCompositeImage endpoint for invite-share data for the given uid.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class InviteShareAdRequest extends BaseAppRequest {

    public InviteShareAdRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/InviteCompositeImage";
    }
}
