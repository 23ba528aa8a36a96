/*
 * Fetches the certification review messages for one uid from /api/user/CertMessage by GET.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 查看审核信息
 */

public class CertMessageRequest extends BaseAppRequest {

    public CertMessageRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/CertMessage";
    }
}
