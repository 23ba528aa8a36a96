/*
 * Sends a favorite action for an object, turning the aid and the action code into decimal strings.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class FavoriteRequest extends BaseAppRequest {

    public FavoriteRequest(String uid, int mAId, String oId, int actionInt) {
        addParams("uid", uid);
        addParams("aid", String.valueOf(mAId));
        addParams("oid", oId);
        addParams("action", String.valueOf(actionInt));
    }

    @Override
    public String getApiUrl() {
        return "/api/public/Favorite";
    }

}
