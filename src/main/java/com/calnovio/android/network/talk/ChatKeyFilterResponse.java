/*
 * Response for the keyword filter call. The payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class ChatKeyFilterResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
