/*
 * Builds a thread tag list request from the user id and an id argument, which is sent under the
 * "type" key.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TalkMainRequest extends BaseAppRequest {

    public TalkMainRequest(String uid, String id) {
        addParams("uid", uid);
        addParams("type", id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/GetThreadTagList";
    }
}
