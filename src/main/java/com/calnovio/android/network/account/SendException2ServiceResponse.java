/*
 * Ignores the response body for the log upload; parseJsonData reads nothing from it.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 上传崩溃日志到服务器
 */
public class SendException2ServiceResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String dataJson) { }
}
