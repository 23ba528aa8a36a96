/*
 * Reads nothing from the body; parseJsonData is empty for the mobile check.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 验证手机号是否已经注册
 */
public class SignupMobileResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String dataJson) {
    }

}
