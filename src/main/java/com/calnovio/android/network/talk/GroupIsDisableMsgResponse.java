/*
 * Parses the payload as a single DisableSendMsgBean object, not a list. getIsDisableSendMsg
 * returns it, or null if parsing has not run or the input was null.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.DisableSendMsgBean;
import com.calnovio.android.network.BaseAppResponse;

/**
 *
 * /api/groupteam/isDisableSendMsg
 * 是否禁言群组
 */
public class GroupIsDisableMsgResponse extends BaseAppResponse {
    private DisableSendMsgBean isDisableSendMsg;

    @Override
    public void parseJsonData(String data) {
        isDisableSendMsg = mGson.fromJson(data, new TypeToken<DisableSendMsgBean>() {
        }.getType());
    }

    public DisableSendMsgBean getIsDisableSendMsg() {
        return isDisableSendMsg;
    }
}
