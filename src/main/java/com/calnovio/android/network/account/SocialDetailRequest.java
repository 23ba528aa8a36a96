/*
 * Fetches one association's detail by id, sending the user id and the current coordinates read
 * from the location manager when the request is built.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

public class SocialDetailRequest extends BaseAppRequest {

    public SocialDetailRequest(String uid, String pageId) {
        addParams("uid", uid);

        addParams("association_id", pageId);

        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());
    }

    @Override
    public String getApiUrl() {
        return "/api/Association/detail";
    }
}
