/*
 * Posts a form to /api/login/BindUser that binds a third-party login to a mobile account. It sends
 * mobile, password, token and unionid, with token_type chosen from the login kind.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 绑定第三方账号
 */

public class BindThirdRequest extends BaseAppRequest {

    private IAccountManager.THIRD_LOGIN threeLogin;

    public BindThirdRequest(IAccountManager.THIRD_LOGIN threeLogin, String mobile, String password, String token, String unionid) {
        this.threeLogin = threeLogin;
        // Only WEIXIN_LOGIN and WEIBO_LOGIN set token_type, so any other kind sends no token_type
        // at all. A null threeLogin throws NullPointerException here, as switching on a null enum
        // does.
        switch (threeLogin) {
            case WEIXIN_LOGIN:
                addParams("token_type", "weixin");
                break;
            case WEIBO_LOGIN:
                addParams("token_type", "weibo");
                break;
            default:
                break;
        }
        addParams(KEY_PARAMS_MOBILE, mobile);
        addParams(KEY_PARAMS_PASSWORD, password);
        addParams("token", token);
        addParams("unionid", unionid);
    }

    @Override
    public String getApiUrl() {
        return "/api/login/BindUser";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
