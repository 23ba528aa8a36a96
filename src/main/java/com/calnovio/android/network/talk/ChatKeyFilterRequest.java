/*
 * Sends a chat message, as its message parameter, to the public KeywordFilter endpoint, using the
 * base class's default request type.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/public/KeywordFilter
 */
public class ChatKeyFilterRequest extends BaseAppRequest {

    public ChatKeyFilterRequest(String message) {
        addParams("message", message);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/KeywordFilter";
    }
}
