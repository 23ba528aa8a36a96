/*
 * Sends a form POST to the follow endpoint with the acting uid, the target fid and an integer
 * action code sent as its decimal text.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class FollowRequest extends BaseAppRequest {

    public FollowRequest(String uid, String fid, int action) {
        addParams("uid", uid);
        addParams("fid",fid);
        addParams("action", action + "");
    }

    @Override
    public String getApiUrl() {
        return "/api/user/Follow";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
