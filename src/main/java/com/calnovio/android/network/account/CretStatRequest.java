/*
 * Asks /api/user/CertStatusNew by GET for the certification status of one uid.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 查看认证 状态
 */

public class CretStatRequest extends BaseAppRequest {

    public CretStatRequest(String uid) {
        addParams("uid", uid);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/CertStatusNew";
    }
}
