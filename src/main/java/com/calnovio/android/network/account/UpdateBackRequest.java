/*
 * Sets the background image for the logged-in user, sending that user's id from the account
 * manager and the given path as POST_FORM.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class UpdateBackRequest extends BaseAppRequest {

    public UpdateBackRequest(String path) {
        addParams("uid", AccountManager.newInstance().getLoginUid());
        addParams("background", path);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/UpdateBackground";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
