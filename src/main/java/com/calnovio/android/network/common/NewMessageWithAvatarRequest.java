/*
 * Asks for unread message counts with user avatars for the logged-in user, whose id is read from
 * AccountManager at build time.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 新消息数
 * 首页 未读消息的红点
 */
public class NewMessageWithAvatarRequest extends BaseAppRequest {
    public NewMessageWithAvatarRequest() {
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    public String getApiUrl() {
        return "/api/public/MessageCountWithUserAvatar";
    }
}
