/*
 * Builds the POST_FORM callback request that reports aid, oid and tid, with the uid of the
 * logged-in user read from AccountManager when the request is constructed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class JpushCallBackRequest extends BaseAppRequest {

    public JpushCallBackRequest(String aid, String oid, String tid) {
        addParams("aid", aid);
        addParams("oid", oid);
        addParams("tid", tid);
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    protected String getApiUrl() {
        return "/api/jpush/callback";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
