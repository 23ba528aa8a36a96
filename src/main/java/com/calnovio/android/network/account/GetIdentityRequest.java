/*
 * Fetches a uid's identity data, keeping the base class's request type, since it overrides only
 * the URL.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取验证信息
 */
public class GetIdentityRequest extends BaseAppRequest {

    public GetIdentityRequest(String uid) {
        addParams("uid",uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/GetIdentity";
    }


}
