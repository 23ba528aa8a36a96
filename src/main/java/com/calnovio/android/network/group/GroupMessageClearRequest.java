/*
 * Clears a group message by its ID through a form POST carrying uid and message_id to the message
 * clear endpoint.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupMessageClearRequest extends BaseAppRequest {

    /**
     * @param uid
     * @param message_id 消息ID
     */
    public GroupMessageClearRequest(String uid, String message_id) {
        addParams("uid", uid);
        addParams("message_id", message_id);

    }


    @Override
    public String getApiUrl() {
        return "/api/group/MessageClear";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
