/*
 * Posts uid and bid as a form to /api/user/CheckBlack to check the block status between the two
 * ids.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 检测uid是否已被拉黑
 */

public class CheckDefriendRequest extends BaseAppRequest {

    public CheckDefriendRequest(String uid, String bid) {
        addParams("uid",uid);
        addParams("bid",bid);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/CheckBlack";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
