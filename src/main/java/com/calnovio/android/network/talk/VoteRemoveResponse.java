package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * Discards the response payload, because its parse step stores nothing.
 */
public class VoteRemoveResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String dataJson) {
    }
}
