/*
 * Form-POSTs a phone number to invite, together with the logged-in user's id.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class FriendSmsRequest extends BaseAppRequest {
    /**
     * 邀请好友短信
     *
     * @param mobile 邀请的手机号码
     */
    public FriendSmsRequest(String mobile) {
        addParams("mobile", mobile);
        // The uid is read from AccountManager when the request is built, not when it is sent.
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    public String getApiUrl() {
        return "/api/public/InviteFriendsSMS";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
