/*
 * One request class covers both welfare lists. The constructor's status is kept only to pick the
 * endpoint and is never sent as a parameter.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 福利列表请求，包括自己所发福利请求与别人所发福利请求
 */

public class WelfareRequest extends BaseAppRequest {

    private int status;

    public WelfareRequest(String uid, int page, int status) {
        this.status = status;
        if (0 == page) {
            page = 1;
        }

        addParams("uid", uid);
        addParams("page", "" + page);
    }

    @Override
    public String getApiUrl() {
        // Status 1 targets /api/fuli/list and status 2 targets /api/fuli/MyList, the same paths as
        // the two single-purpose requests.
        if (status == 1) {
            return "/api/fuli/list";
        } else if (status == 2) {
            return "/api/fuli/MyList";
        }
        return "";
    }

}
