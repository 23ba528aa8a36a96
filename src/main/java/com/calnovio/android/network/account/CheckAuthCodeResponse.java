/*
 * Handles the IsCaptcha reply; the data payload is ignored and nothing is parsed.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 验证手机验证码是否正确
 */

public class CheckAuthCodeResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String data) {
    }
}
