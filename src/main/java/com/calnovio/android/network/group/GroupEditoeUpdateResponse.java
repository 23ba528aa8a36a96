/*
 * Response for a group update; parseJsonData discards the body entirely.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class GroupEditoeUpdateResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {

    }
}
