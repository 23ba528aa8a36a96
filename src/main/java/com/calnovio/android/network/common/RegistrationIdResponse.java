/*
 * Ignores the device token update reply body; nothing is kept.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

public class RegistrationIdResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
