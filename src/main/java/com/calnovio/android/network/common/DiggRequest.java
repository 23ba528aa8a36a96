/*
 * Sends a like action on an object, with the object's owner sent as ouid.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class DiggRequest extends BaseAppRequest {
    
    public DiggRequest(String uid, int aId, String oId, int act, String toUid) {
        addParams("uid", uid);
        addParams("aid", String.valueOf(aId));
        addParams("oid", oId);
        addParams("ouid", toUid);
        // aId and act both go out as decimal strings, e.g. act 1 becomes "1".
        addParams("action", "" + act);
    }
    
    @Override
    public String getApiUrl() {
        return "/api/public/Digg";
    }
    
}
