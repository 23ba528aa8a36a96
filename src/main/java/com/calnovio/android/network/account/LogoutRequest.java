/*
 * Logs out the given uid; unlike the others that set a type, it declares GET rather than
 * POST_FORM.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 退出登录
 */
public class LogoutRequest extends BaseAppRequest {

    public LogoutRequest(String uid) {
        addParams("uid",uid);
    }
    @Override
    public String getApiUrl() {
        return "/api/login/logout";
    }
    @Override
    public String getRequestType() {
        return "GET";
    }
}
