/*
 * Sends a favorite action to the public Favorite endpoint. The int aid and action become decimal
 * strings, so aid 12 with action 0 sends "12" and "0".
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectFavoriteRequest extends BaseAppRequest {

    public ProjectFavoriteRequest(String uid, int aid, String oid,int action) {
        addParams("uid", uid);
        addParams("aid", String.valueOf(aid));
        addParams("oid", oid);
        addParams("action", String.valueOf(action));
    }

    @Override
    public String getApiUrl() {
        return "/api/public/Favorite";
    }
}
