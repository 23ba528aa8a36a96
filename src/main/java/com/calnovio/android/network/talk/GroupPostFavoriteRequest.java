/*
 * Builds the favorite request: aid, oid and an action string are added as parameters and sent as
 * POST_FORM to the public Favorite endpoint.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupPostFavoriteRequest extends BaseAppRequest {

    public GroupPostFavoriteRequest(String aid, String oid, String action) {
        addParams("aid", aid);
        addParams("oid", oid);
        addParams("action", action);
    }

    @Override
    protected String getApiUrl() {
        return "/api/public/Favorite";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
