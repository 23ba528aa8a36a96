/*
 * Requests one page of a user's friend list, with page and size sent as decimal text, plus
 * whatever addLocationParam adds.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class FriendListRequest extends BaseAppRequest {

    public FriendListRequest(String uid, int page, int size) {
        addParams("uid", uid);
        addParams("page",String.valueOf(page));
        addParams("size", String.valueOf(size));
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/user/FriendList";
    }
}
