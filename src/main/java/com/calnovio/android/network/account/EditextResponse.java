/*
 * Accepts the update reply and ignores its data payload.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

public class EditextResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {

    }
}
