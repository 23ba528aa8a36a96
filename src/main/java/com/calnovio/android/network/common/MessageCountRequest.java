/*
 * Form-POSTs the logged-in user's id to the reddot endpoint to ask for unread counts.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class MessageCountRequest extends BaseAppRequest {

    public MessageCountRequest() {
        // The uid is read from AccountManager at build time.
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    public String getApiUrl() {
        return "/api/vote/reddot";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
