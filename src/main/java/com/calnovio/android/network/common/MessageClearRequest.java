/*
 * Asks to clear messages of one type for the logged-in user; the type goes out as the aid field.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class MessageClearRequest extends BaseAppRequest {

    public MessageClearRequest(int type) {
        addParams("uid", AccountManager.newInstance().getLoginUid());
        addParams("aid", String.valueOf(type));
    }

    @Override
    public String getApiUrl() {
        return "/api/public/MessageClear";
    }

}
