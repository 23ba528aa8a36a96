/*
 * Receives the force-update reply; its data payload is neither parsed nor kept.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 检查是否需要强制更新
 */

public class CheckForceUpdateResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String data) {
    }
}
