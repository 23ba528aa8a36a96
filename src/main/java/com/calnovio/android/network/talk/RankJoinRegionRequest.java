/*
 * Joins the region given by regionCode through the rank joinRegion endpoint, sending it as
 * regioncode.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class RankJoinRegionRequest extends BaseAppRequest {

    public RankJoinRegionRequest(String regionCode) {
        addParams("regioncode", regionCode);
    }

    @Override
    protected String getApiUrl() {
        return "/api/rank/joinRegion";
    }

}
