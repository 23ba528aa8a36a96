/*
 * Posts a form to the greeting-dialog endpoint to fetch a greeting message. It sends the sender in
 * uid, the push type in type, and the target ids in send_uids.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *这返回一段谈，欢迎语
 */
public class PaperTapeRequest  extends BaseAppRequest {

    public PaperTapeRequest(String userId,String pushType,String targetId) {
        addParams("uid",userId);
        addParams("type",pushType);
        addParams("send_uids",targetId);
    }

    @Override
    protected String getApiUrl() {
      return "/api/user/GreetMsgDialog";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
