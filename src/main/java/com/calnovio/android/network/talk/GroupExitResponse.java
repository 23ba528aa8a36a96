/*
 * Response for leaving a group. The payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupExitResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
