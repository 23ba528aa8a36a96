/*
 * Posts the phone number and its prefix as a form to /api/login/CheckMobile to check whether the
 * number exists, for the forgotten-password flow.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 忘记密码验证手机号是否存在
 */

public class CheckMobileRequest extends BaseAppRequest {

    /**
     * @param mobileNumber 手机号码
     */
    public CheckMobileRequest(String mobileNumber, String mobilePrefix) {
        addParams(KEY_PARAMS_MOBILE, mobileNumber);
        addParams(KEY_PARAMS_MOBILE_PREFIX, mobilePrefix);
    }


    @Override
    public String getApiUrl() {
        return "/api/login/CheckMobile";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
