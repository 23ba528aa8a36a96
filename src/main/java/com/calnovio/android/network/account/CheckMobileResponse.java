/*
 * Takes the CheckMobile reply and discards its data payload.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 忘记密码验证手机号是否存在
 */

public class CheckMobileResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String data) {
    }
}
