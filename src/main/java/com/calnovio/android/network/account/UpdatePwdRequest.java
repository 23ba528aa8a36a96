/*
 * Sends a form POST to /api/login/AlterPassword with the user id, the old password and the new
 * password twice. All four are added unconditionally and are checked by the server.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 修改登录密码请求
 */

public class UpdatePwdRequest extends BaseAppRequest {
    public UpdatePwdRequest(String uid, String oldPwd, String newPwd, String reNewPwd){
        addParams("uid", "" + uid);
        addParams("oldpassword", oldPwd);
        addParams("password", newPwd);
        addParams("repassword", reNewPwd);
    }

    @Override
    public String getApiUrl() {
        return "/api/login/AlterPassword";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
