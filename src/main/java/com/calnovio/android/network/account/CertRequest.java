/*
 * Asks /api/user/userCollegeCertMessage by GET for the certification message of one college
 * record, keyed by ucollege_id.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 加入海归
 */

public class CertRequest extends BaseAppRequest {

    public CertRequest(String id) {
        addParams("ucollege_id", id);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/userCollegeCertMessage";
    }
}
