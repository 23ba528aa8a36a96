/*
 * Response for handling a join application. The payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupJoinHandleResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
