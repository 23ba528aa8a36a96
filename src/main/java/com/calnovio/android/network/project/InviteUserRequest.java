/*
 * Requests the user InviteUrl endpoint for the given uid, sending no other parameters.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 用户邀请
 */

public class InviteUserRequest extends BaseAppRequest {

    public InviteUserRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/InviteUrl";
    }
}
