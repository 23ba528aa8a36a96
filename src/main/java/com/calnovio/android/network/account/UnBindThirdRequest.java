/*
 * Removes a third-party binding for a user by sending a type code for the login kind and the uid
 * as POST_FORM.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class UnBindThirdRequest extends BaseAppRequest{

    private IAccountManager.THIRD_LOGIN thirdLogin;
    public UnBindThirdRequest(IAccountManager.THIRD_LOGIN login,String uid) {
        thirdLogin = login;
        // WEIXIN_LOGIN maps to "1" and WEIBO_LOGIN to "2"; any other constant adds no type, and a
        // null login throws NullPointerException.
        switch (login){

            case WEIXIN_LOGIN: addParams("type","1");break;
            case WEIBO_LOGIN:addParams("type","2");break;
        }
        addParams("uid",uid);

    }


    @Override
    public String getApiUrl() {
        return "/api/user/DelBind";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
