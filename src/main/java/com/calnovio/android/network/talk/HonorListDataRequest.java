/*
 * Requests the medal list for the user given as ouid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HonorListDataRequest extends BaseAppRequest {

    public HonorListDataRequest(String ouid) {
        addParams("ouid", ouid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/Medal/List";
    }

}
