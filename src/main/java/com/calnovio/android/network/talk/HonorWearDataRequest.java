/*
 * Sends a medal_id and a takeoff string, passed through unchanged, to the WearMedal endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class HonorWearDataRequest extends BaseAppRequest {

    public HonorWearDataRequest(String medal_id, String takeoff) {
        addParams("medal_id", medal_id);
        addParams("takeoff", takeoff);
    }

    @Override
    protected String getApiUrl() {
        return "/api/Medal/WearMedal";
    }
}
