/*
 * Form POST resetting the password of a mobile number, sending its prefix, the new password and
 * its confirmation.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 忘记密码请求
 */

public class ForgetPwdRequest extends BaseAppRequest {

    public ForgetPwdRequest(String mobile,String pwd,String pwdConfirm,String  preNum){
        addParams("mobile",mobile);
        addParams("password",pwd);
        // Both copies go to the server unchanged; no match check happens here.
        addParams("repassword",pwdConfirm);
        addParams("mobile_prefix",preNum);
    }

    @Override
    public String getApiUrl() {
        return "/api/login/ForgetPassword";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
