/*
 * Builds a browse report for one object, with an optional num count.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class BrowseRequest extends BaseAppRequest {
    
    public BrowseRequest(String uid, int mAid, String oid) {
        // Passing -1 runs the main constructor with num left out of the request, e.g. num -1 sends
        // only uid, aid and oid.
        this(uid, mAid, oid, -1);
    }
    
    public BrowseRequest(String uid, int mAid, String oid, int num) {
        addParams("uid", uid);   // 用户ID
        addParams("aid", String.valueOf(mAid));
        addParams("oid", oid);  // 对象ID
        // num 为 -1 时不发送
        if (num != -1)
            addParams("num", String.valueOf(num));
    }
    
    @Override
    public String getApiUrl() {
        return "/api/public/Browse";
    }
    
}
