/*
 * Response for group creation; parseJsonData ignores the body, so nothing is kept.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class AddGroupResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {
    }
}
