/*
 * Requests the groupteam index, reading citycode from AMapLBSManager once at construction; a
 * changed city needs a new request.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

public class GroupRequest extends BaseAppRequest {

    public GroupRequest() {
        addParams("citycode", AMapLBSManager.newInstance().getCityCode());
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/index";
    }

}
