/*
 * Form-POSTs a thread id and a user id to the thread delete endpoint.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class DeleteTalkRequest extends BaseAppRequest {

    public DeleteTalkRequest(String id, String uid) {
        // The id argument is sent under the name thread_id.
        addParams("thread_id", id);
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
