/*
 * Receives the add reply; its data payload is neither parsed nor stored.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

public class ExpResponse extends BaseAppResponse{
    @Override
    public void parseJsonData(String data) {

    }
}
