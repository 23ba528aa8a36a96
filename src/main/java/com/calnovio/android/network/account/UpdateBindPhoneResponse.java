/*
 * Ignores the response body; parseJsonData reads nothing from the phone change result.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 功能：实现修改手机号码
 */
public class UpdateBindPhoneResponse extends BaseAppResponse {

    public UpdateBindPhoneResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

    }
}
