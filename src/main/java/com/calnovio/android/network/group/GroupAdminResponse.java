/*
 * Response for the admin call; parseJsonData ignores the body.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class GroupAdminResponse extends BaseAppResponse{
    @Override
    public void parseJsonData(String jsonData) {
    }
}
