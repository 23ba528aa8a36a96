/*
 * Response for clearing a group message; parseJsonData keeps nothing from it.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppResponse;

public class GroupMessageClearResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {
    }
}
