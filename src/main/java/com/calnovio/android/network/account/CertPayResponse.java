/*
 * Receives the payment-callback reply and discards its data payload entirely.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 认证支付成功回调
 */

public class CertPayResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
