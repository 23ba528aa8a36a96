/*
 * Requests a school's detail for a uid and school id, adding coordinates.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 学校详情
 */

public class SchoolFriendDetailRequest extends BaseAppRequest {

    public SchoolFriendDetailRequest(String uid ,String schoolId){
        addParams("uid",uid);
        addParams("school_id",schoolId);
        // Coordinates are taken at construction, so a request built earlier carries the position
        // of that moment.
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude",AMapLBSManager.newInstance().getLongitude());
    }

    @Override
    public String getApiUrl() {
        return "/api/college/DetailV1";
    }
}
