/*
 * Accepts the CheckName reply without parsing or keeping its data.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 检测用户名是否已存在
 */

public class CheckNameResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String data) {
    }
}
