/*
 * Requests the thread recommendation list for the given uid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HotTalkRequest extends BaseAppRequest {

    public HotTalkRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/RecommendList";
    }
}
