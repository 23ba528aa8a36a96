/*
 * Describes a GET to /api/thread/MessageNew whose only parameter is the user id, sent as uid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class TalkNewMsgListRequest extends BaseAppRequest {


    public TalkNewMsgListRequest(String suid) {
        addParams("uid", suid);
    }

    @Override
    public String getApiUrl() {
        return "/api/thread/MessageNew";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
