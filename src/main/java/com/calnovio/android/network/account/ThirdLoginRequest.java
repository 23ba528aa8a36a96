/*
 * Sends a login request with a phone number and prefix as POST_FORM to the login endpoint,
 * including the union id when present.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 第三方登录
 */
public class ThirdLoginRequest extends BaseAppRequest {

    public ThirdLoginRequest(String uinonId, String phoneNumber,String mobilePrefix) {

        // A blank union id is left out; mobile and mobile_prefix are always added as given.
        if (!TextUtils.isEmpty(uinonId)) {
            addParams("unionid", uinonId);
        }
        addParams("mobile", phoneNumber);
        addParams("mobile_prefix",mobilePrefix);
    }

    @Override
    public String getApiUrl() {
        return "/api/signup/Login";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
