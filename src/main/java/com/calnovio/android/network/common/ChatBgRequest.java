/*
 * Requests the chat background list; the request adds no parameters of its own.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class ChatBgRequest extends BaseAppRequest {

    @Override
    public String getApiUrl() {
        return "/api/public/ChatBackground";
    }

}
