/*
 * Response for creating a group team. parseJsonData leaves the payload unread.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupAddResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
