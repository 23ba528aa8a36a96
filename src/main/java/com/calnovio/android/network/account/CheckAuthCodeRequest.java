/*
 * Posts a form to /api/login/IsCaptcha to check an SMS code. The phone number goes under mobile,
 * the code under MobileCaptcha and the country prefix under mobile_prefix.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 验证手机验证码是否正确
 */

public class CheckAuthCodeRequest extends BaseAppRequest {

    /**
     * @param mobileNumber 手机号码
     * @param numberCode   验证码
     * @param mobilePrefix 手机号前缀
     */
    public CheckAuthCodeRequest(String mobileNumber, String numberCode, String mobilePrefix) {
        addParams(KEY_PARAMS_MOBILE, mobileNumber);
        addParams("MobileCaptcha", numberCode);
        addParams(KEY_PARAMS_MOBILE_PREFIX, mobilePrefix);
    }


    @Override
    public String getApiUrl() {
        return "/api/login/IsCaptcha";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
