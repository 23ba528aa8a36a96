/*
 * Verification code response; parseJsonData ignores the body and stores nothing.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 注册校验反馈
 */

public class GetAuthCodeResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String rawMsg) {

    }




}
