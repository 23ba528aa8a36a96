/*
 * Response for the isapns request; parseJsonData drops the body and keeps no state.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 判断是否记录推送ID
 */

public class JudgeNoticationResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String rawMsg) {
    }
}
