/*
 * Request with no parameters that only points at the UserColleges endpoint.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 历史记录
 */

public class RecordListRequest extends BaseAppRequest {
    @Override
    public String getApiUrl() {
        return "/api/user/UserColleges";
    }
}
