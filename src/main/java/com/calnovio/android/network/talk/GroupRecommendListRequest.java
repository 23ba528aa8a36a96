/*
 * Sends the groudteamId argument under the key groupteam_id to the groupteam recommend endpoint as
 * POST_FORM.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupRecommendListRequest extends BaseAppRequest {

    public GroupRecommendListRequest(String groudteamId) {
        addParams("groupteam_id", groudteamId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/recommend";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
