/*
 * Fetches the withdrawal account stored for a user, sending only the uid to the GetWithdrawAccount
 * endpoint.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class GetAliPayAccountRequest extends BaseAppRequest{
    public GetAliPayAccountRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/GetWithdrawAccount";
    }
}
