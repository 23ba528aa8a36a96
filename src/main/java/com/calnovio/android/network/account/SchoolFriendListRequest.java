/*
 * Requests one page of schools for a uid with size and coordinates.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 校友圈列表
 */
public class SchoolFriendListRequest extends BaseAppRequest {

    public SchoolFriendListRequest(String uid,boolean isHot,int page ,int size){
        addParams("uid",uid);
        // page and size are passed as ints, not strings.
        addParams("page",page);
        addParams("size",size);
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());
        // hot is sent as 1 only when isHot is true; otherwise the key is absent.
        if(isHot){
            addParams("hot",1);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/college/list";
    }
}
