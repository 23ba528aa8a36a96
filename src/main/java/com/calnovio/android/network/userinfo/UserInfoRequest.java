/*
 * Fetches another user's detail, sending the viewer as "uid" and the viewed user as "ouid".
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class UserInfoRequest extends BaseAppRequest {

    public UserInfoRequest(String uid, String userId) {
        addParams("uid", uid);
        addParams("ouid", userId);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/Detail";
    }
}
