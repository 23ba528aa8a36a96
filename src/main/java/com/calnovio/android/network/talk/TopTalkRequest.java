/*
 * Describes a POST_FORM request to /api/thread/top; unlike TalkDetailRequest, the talk id goes out
 * as thread_id, not tid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 置顶文章
 */
public class TopTalkRequest extends BaseAppRequest {

    public TopTalkRequest(String stid, String suid) {
        addParams("thread_id", stid);
        addParams("uid", suid);
    }

    @Override
    public String getApiUrl() {
        return "/api/thread/top";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
