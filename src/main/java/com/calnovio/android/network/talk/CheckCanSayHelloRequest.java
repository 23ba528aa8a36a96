/*
 * Calls the Greet endpoint about greeting another user, sending the caller's uid, the target
 * greet_uid and an integer type.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * api/public/Greet
 */
public class CheckCanSayHelloRequest extends BaseAppRequest {
    public CheckCanSayHelloRequest(String uid, int type, String greetUid) {
        addParams("uid", uid);
        addParams("greet_uid", greetUid);
        addParams("type", type);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/Greet";
    }
}
