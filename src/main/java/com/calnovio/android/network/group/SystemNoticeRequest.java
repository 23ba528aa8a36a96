package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

/**
 * Requests one page of system notices for a user. The page index and page size are sent as decimal
 * strings exactly as given, with no defaults.
 */
public class SystemNoticeRequest extends BaseAppRequest {

    public SystemNoticeRequest(String uid, int pageIndex, int pageSize) {
        addParams("uid", uid);
        addParams("page", String.valueOf(pageIndex));
        addParams("size", String.valueOf(pageSize));
    }

    @Override
    public String getApiUrl() {
        return "/api/group/SystemNotice";
    }
}
