/*
 * Password reset response whose parseJsonData ignores the body and stores nothing.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 忘记密码反馈
 */

public class ForgetPwdResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String rawMsg) {

    }




}
