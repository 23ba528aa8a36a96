/*
 * Requests the PreAdd group data for a single uid; no other parameters are sent.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class PreAddRequest extends BaseAppRequest {

    public PreAddRequest(String uid) {
        addParams("uid", uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/PreAdd";
    }
}
