/*
 * Sets the avatar for the logged-in user, sending that user's id from the account manager and the
 * given path as a POST_FORM request.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class UpdateHeadRequest extends BaseAppRequest {

    public UpdateHeadRequest(String path) {
        addParams("uid", AccountManager.newInstance().getLoginUid());
        addParams("avatar", path);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/UpdateAvatar";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
