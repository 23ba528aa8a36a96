/*
 * Fetches the reason attached to a join application, identified by message_id, through a form POST
 * that also carries the caller's uid.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupReasonRequest extends BaseAppRequest{

    /**
     *  获取申请原因
     * @param uid
     * @param message_id
     */
    public GroupReasonRequest(String uid, String message_id) {
        addParams("uid", uid);
        addParams("message_id", message_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/JoinReason";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
