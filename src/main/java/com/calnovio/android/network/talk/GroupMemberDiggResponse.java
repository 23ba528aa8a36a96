/*
 * Response for the CommentDigg call. The payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupMemberDiggResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
