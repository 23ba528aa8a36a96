/*
 * Requests the details of one medal for one user, sending ouid and medal_id.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HonorShareDataRequest extends BaseAppRequest {

    public HonorShareDataRequest(String ouid, String medal_id) {
        addParams("ouid", ouid);
        addParams("medal_id", medal_id);

    }

    @Override
    protected String getApiUrl() {
        return "/api/Medal/Detail";
    }

}
