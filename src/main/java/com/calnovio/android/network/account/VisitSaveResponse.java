/*
 * The reply to the visit upload, whose data payload is not read.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 上传访问统计数据响应
 */

public class VisitSaveResponse extends BaseAppResponse{
    @Override
    public void parseJsonData(String dataJson) {

    }
}
