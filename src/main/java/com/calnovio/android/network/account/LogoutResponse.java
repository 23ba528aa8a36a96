/*
 * Logout response; parseJsonData ignores the body and keeps no state.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 退出登录的反馈
 */
public class LogoutResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String rawMsg) {

    }
}
