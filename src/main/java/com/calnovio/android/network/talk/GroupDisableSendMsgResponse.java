/*
 * Response for muting a member. The payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupDisableSendMsgResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
