/*
 * Asks /api/user/getUserStatus by GET how the user ouid relates to the asking user uid, sending
 * both ids.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 查看用户是否是别人的关注或者粉丝
 */

public class CheckUserStateRequest extends BaseAppRequest {

    /**
     * @param uid  询问自己的uid
     * @param ouid 被询问的用户uid
     */
    public CheckUserStateRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("ouid", ouid);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/getUserStatus";
    }
}
