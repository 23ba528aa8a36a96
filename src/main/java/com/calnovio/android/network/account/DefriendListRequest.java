/*
 * Requests one page of uid's block list from /api/user/BlackList by GET, together with the current
 * location.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 *   用户拉黑名单
 */

public class DefriendListRequest extends BaseAppRequest {

/**
     * @param uid  自己的uid
 */
    public DefriendListRequest(String uid,int page) {
        // Page 0 is sent as "1"; every other value, negatives included, passes through unchanged.
        addParams("page", (page == 0 ? 1 : page) +"");
        addParams("uid", uid);
        addLocationParam();
    }


    @Override
    public String getApiUrl() {
        return "/api/user/BlackList";
    }

}
