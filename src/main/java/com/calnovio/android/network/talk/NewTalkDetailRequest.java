/*
 * Asks the thread detail endpoint for one post, identified by thread_id, on behalf of the user
 * given in uid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

// 帖子详情
public class NewTalkDetailRequest extends BaseAppRequest {
    public NewTalkDetailRequest(String userId, String threadId) {
        addParams("uid", userId);
        addParams("thread_id", threadId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/pictxtDetail";
    }
}
