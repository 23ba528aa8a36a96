/*
 * Request applying for certification with uid, type, file path and name; it overrides only the
 * URL, so the base class picks the request type.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 申请蓝V
 */
public class PostApplyBlueVRequest extends BaseAppRequest {

    public PostApplyBlueVRequest(String uid, int type, String filepath, String name) {
        addParams("uid", uid);
        addParams("type", type+"");
        addParams("filepath", filepath);
        addParams("name",name);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/VipCert";
    }

}
