/*
 * Requests one page of a school's members for a uid, with current coordinates.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 校友成员列表
 */

public class SchoolMemberListRequest extends BaseAppRequest {
    public SchoolMemberListRequest(String uid,String sid,int page,int size){
        addParams("uid",uid);
        addParams("school_id",sid);
        // page and size go as decimal strings, e.g. 2 becomes "2".
        addParams("page",page+"");
        addParams("size",size+"");
        // Coordinates are read from AMapLBSManager at construction.
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude",AMapLBSManager.newInstance().getLongitude());

    }
    @Override
    public String getApiUrl() {
        return "/api/college/CollegeUser";
    }
}
