/*
 * Builds a page query of 20 messages, adding the uid only when a user is logged in.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class MessageListRequest extends BaseAppRequest {
    
    public MessageListRequest(int aid, int lastid) {
        if (AccountManager.newInstance().isLogin()) {
            addParams("uid", AccountManager.newInstance().getLoginUid());
        }
        addParams("size", 20);
        // -1 means leave out: lastid -1 sends no last cursor and aid -1 sends no aid filter.
        if (lastid != -1) {
            addParams("last", String.valueOf(lastid));
        }
        if (aid != -1) {
            addParams("aid", aid);
        }
    }
    
    @Override
    public String getApiUrl() {
        return "/api/public/Message";
    }
    
}
