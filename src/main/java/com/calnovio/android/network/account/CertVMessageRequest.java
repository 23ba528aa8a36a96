/*
 * Uses the same /api/user/CertMessage path as CertMessageRequest, but posts a form and adds type
 * as text, so 2 is sent as "2".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 查看认证信息
 */

public class CertVMessageRequest extends BaseAppRequest {

    public CertVMessageRequest(String uid, int type) {
        addParams("uid", uid);
        addParams("type", type + "");
    }

    @Override
    public String getApiUrl() {
        return "/api/user/CertMessage";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
