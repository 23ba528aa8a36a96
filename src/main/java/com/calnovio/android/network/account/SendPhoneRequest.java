/*
 * Sends a phone number as "mobile" with the logged-in user's id, read from the account manager at
 * construction, as a POST_FORM request to the invite status endpoint.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取通过手机邀请的信息，已经被关注的用户
 */
public class SendPhoneRequest extends BaseAppRequest {

    public SendPhoneRequest(String phone) {
        addParams("uid", AccountManager.newInstance().getLoginUid());

        addParams("mobile", phone);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/InviteFriendsStatus";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
