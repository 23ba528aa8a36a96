/*
 * Requests the start page advertisement for the current city, reading the city code from
 * AMapLBSManager once when the request is constructed.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

public class StartPageRequest extends BaseAppRequest {
    public StartPageRequest() {
        addParams("citycode", AMapLBSManager.newInstance().getCityCode());
    }

    @Override
    public String getApiUrl() {
        return "/api/public/StartPageAd";
    }
}
