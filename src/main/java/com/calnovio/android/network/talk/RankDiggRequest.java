/*
 * Sends a digg to the public digg endpoint for the object oid, with aid fixed at 1 and type fixed
 * at day.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class RankDiggRequest extends BaseAppRequest {

    public RankDiggRequest(String uid, String oid, String type) {
        addParams("aid", "1");
        addParams("oid", oid);
        addParams("type","day");
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/digg";
    }

}
