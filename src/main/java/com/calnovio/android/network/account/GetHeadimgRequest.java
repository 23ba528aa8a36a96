/*
 * Avatar request keyed by uid; it leaves the request type to the base class.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取头像
 */

public class GetHeadimgRequest extends BaseAppRequest {

    public GetHeadimgRequest(String uid) {
        addParams("uid",uid);
    }
    @Override
    public String getApiUrl() {
        return "/api/login/UserAvatar";
    }
}
