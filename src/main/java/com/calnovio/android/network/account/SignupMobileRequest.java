/*
 * Checks whether a phone number is registered by sending the number and its prefix as "mobile" and
 * "mobile_prefix" in a POST_FORM request.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：检测手机号是否已经注册
 */
public class SignupMobileRequest extends BaseAppRequest {

    public SignupMobileRequest(final String phone,final  String mobilePrefix) {
        addParams("mobile", phone);

        addParams("mobile_prefix", mobilePrefix);
    }

    @Override
    public String getApiUrl() {
        return "/api/signup/CheckMobile";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
