/*
 * Sends member ouid, group groupteam_id and a duration string day to disableSendMsg, posted with
 * request type POST_FORM.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/disableSendMsg
 *禁止发言
 */
public class GroupDisableSendMsgRequest extends BaseAppRequest {
    public GroupDisableSendMsgRequest(String groupteam_id, String ouid, String day) {
        addParams("groupteam_id", groupteam_id);
        addParams("ouid", ouid);
        // day is sent exactly as the caller gives it, so any number formatting has to happen
        // before construction.
        addParams("day", day);

    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/disableSendMsg";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
