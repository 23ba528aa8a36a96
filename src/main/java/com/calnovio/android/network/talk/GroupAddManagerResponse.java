/*
 * Response for adding a group manager. The payload is ignored.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupAddManagerResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
