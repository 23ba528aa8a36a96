/*
 * Accepts the CertEdit reply but keeps nothing from its data payload.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

public class CertEditResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
