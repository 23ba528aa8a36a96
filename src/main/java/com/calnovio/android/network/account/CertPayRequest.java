/*
 * Reports a certification payment to /api/user/CertPayCallback by GET, sending uid and ctype
 * unchanged.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

public class CertPayRequest extends BaseAppRequest {


    public CertPayRequest(String uid, String ctype) {
        addParams("uid", uid);
        addParams("ctype", ctype);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/CertPayCallback";
    }

}
