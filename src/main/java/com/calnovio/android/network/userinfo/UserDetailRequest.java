/*
 * Fetches a user's detail, sending the viewed user as "ouid" and no uid param.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class UserDetailRequest extends BaseAppRequest {

    public UserDetailRequest(String ouid) {
        addParams("ouid", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/newdetail";
    }
}
