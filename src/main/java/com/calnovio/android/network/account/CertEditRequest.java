/*
 * Sends id, photo and des for a certification record to /api/user/CertEdit, using the inherited
 * GET method.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 申请编辑认证照片和阐述
 */

public class CertEditRequest extends BaseAppRequest {

    public CertEditRequest(String id, String photo, String des) {
        addParams("id", id);
        addParams("photo", photo);
        addParams("des", des);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/CertEdit";
    }
}
