/*
 * Requests a page of a school's college circle posts. It sends the uid, school id, page and size
 * as text, and takes the latitude and longitude straight from AMapLBSManager instead of calling
 * addLocationParam.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

public class SchoolCircleDataListRequest extends BaseAppRequest {

    public SchoolCircleDataListRequest(String uid, String schoolId, int page, int size){
        addParams("uid", uid);
        addParams("school_id", schoolId);
        addParams("page", page + "");
        addParams("size", size + "");
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());
    }

    @Override
    public String getApiUrl() {
        return "/api/college/CollegeCircleList";
    }
}
