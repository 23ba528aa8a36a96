/*
 * Requests the medal summary for the user given as ouid from the userMedal endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HonorNewPersonDataRequest extends BaseAppRequest {

    public HonorNewPersonDataRequest(String ouid) {
        addParams("ouid", ouid);
    }

    @Override
    protected String getApiUrl() {
        return "/api/medal/userMedal";
    }

}
