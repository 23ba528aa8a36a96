/*
 * Asks /api/thread/Detail for one talk, sending tid and uid; the request type comes from
 * BaseAppRequest.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TalkDetailRequest extends BaseAppRequest {

    public TalkDetailRequest(String stid,String suid) {
        addParams("tid", stid);
        addParams("uid", suid);
    }

    @Override
    public String getApiUrl() {
        return "/api/thread/Detail";
    }
}
