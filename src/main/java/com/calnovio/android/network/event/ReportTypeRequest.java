/*
 * Requests the report types with GET, sending the logged-in user's uid, which is read from
 * AccountManager when the request is constructed.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class ReportTypeRequest extends BaseAppRequest {
    public ReportTypeRequest() {
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    public String getApiUrl() {
        return "/api/public/ReportType";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
