/*
 * Uses the same CertStatusNew path as CretStatRequest but adds type and obj, each sent as text, so
 * 3 goes as "3".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

public class CretTypeRequest extends BaseAppRequest {

    public CretTypeRequest(String uid, int type, int obj) {
        addParams("uid", uid);
        addParams("type", type + "");
        addParams("obj", obj + "");
    }


    @Override
    public String getApiUrl() {
        return "/api/user/CertStatusNew";
    }
}
