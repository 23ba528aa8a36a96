/*
 * Changes the bound phone number by sending the user id and the new mobile as a POST_FORM request
 * to the alter mobile endpoint.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：实现修改手机号码
 */
public class UpdateBindPhoneRequest extends BaseAppRequest {

    public UpdateBindPhoneRequest(String uid, String mobile) {
        addParams("uid", uid);

        addParams("mobile", mobile);
    }

    @Override
    public String getApiUrl() {
        return "/api/login/AlterMobile";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
