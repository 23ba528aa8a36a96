/*
 * Response type whose parseJsonData ignores the body, so it holds no parsed data.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppResponse;

public class QrCodeResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {

    }
}
