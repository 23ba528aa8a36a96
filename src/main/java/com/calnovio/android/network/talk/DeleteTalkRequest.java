/*
 * Deletes a thread by thread_id for uid through the thread delete endpoint, sent with request type
 * POST_FORM. Unlike the other requests here, getApiUrl is public.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/thread/delete 删除聊吧
 */
public class DeleteTalkRequest extends BaseAppRequest {
    public DeleteTalkRequest( String thread_id, String uid) {
        addParams("thread_id", thread_id);
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/thread/delete";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
