/*
 * Requests a page of threads posted by the given user, who is sent as "ouid". Page and size are
 * passed to addParams as ints, not as text.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class PersonalTalkListRequest extends BaseAppRequest {

    public PersonalTalkListRequest(String uid, int page, int size){
        addParams("ouid", uid);
        addParams("page", page);
        addParams("size", size);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/UserList";
    }
}
