/*
 * Requests a user's medal list, sending both uid and ouid to the UserList endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HonorPersonDataRequest extends BaseAppRequest {

    public HonorPersonDataRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("ouid", ouid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/Medal/UserList";
    }
}
