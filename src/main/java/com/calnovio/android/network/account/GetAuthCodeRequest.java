/*
 * Form POST asking the server to send a verification code to a mobile number.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 注册校验码
 */

public class GetAuthCodeRequest extends BaseAppRequest {

    public GetAuthCodeRequest(String mobile,String areaCode){
        addParams("mobile",mobile);
        // The prefix is left out when null or empty, rather than sent blank.
        if(!TextUtils.isEmpty(areaCode)){
            addParams("mobile_prefix",areaCode);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/login/MobileCaptcha";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
