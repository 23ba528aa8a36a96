/*
 * Response for the Greet check. Its payload is not parsed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class CheckCanSayHelloResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {

    }
}
