/*
 * Follow results carry no parsed data; the body is ignored here.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppResponse;

public class FollowResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
