/*
 * Fetches the resume data of one user by uid from the GetResume endpoint, overriding
 * getRequestType so it is sent as GET.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取完善资料请求
 */
public class PerfectDataRequest extends BaseAppRequest {

    public PerfectDataRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/event/GetResume";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
