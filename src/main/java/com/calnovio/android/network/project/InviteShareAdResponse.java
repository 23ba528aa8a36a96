package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppResponse;

/**
 * Stores the raw response body as inviteMsg without parsing it; the setter allows the message to
 * be overwritten later.
 */
public class InviteShareAdResponse extends BaseAppResponse {

    private String inviteMsg;

    public String getInviteMsg() {
        return inviteMsg;
    }

    public void setInviteMsg(String inviteMsg) {
        this.inviteMsg = inviteMsg;
    }

    @Override
    public void parseJsonData(String jsonString) {
        inviteMsg = jsonString;
    }
}
