/*
 * Uploads visit statistics as one already-serialized JSON string in the json field of a form POST
 * to /api/visit/save.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 上传访问统计数据请求
 */

public class VisitSaveRequest extends BaseAppRequest {
    public VisitSaveRequest(String json){
        addParams("json", json);
    }

    @Override
    public String getApiUrl() {
        return "/api/visit/save";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
