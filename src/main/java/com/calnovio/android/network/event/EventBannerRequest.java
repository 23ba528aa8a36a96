/*
 * Builds the banner ad query. Each caller-supplied parameter is added only when it has text, so
 * empty or null values are left out of the request.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * LOGIC:  Get event banner data
 */
public class EventBannerRequest extends BaseAppRequest {

    public EventBannerRequest(String uid, String posId) {
        if (!TextUtils.isEmpty(uid)) {
            addParams("uid", uid);
        }
        if (!TextUtils.isEmpty(posId)) {
            addParams("posid", posId);
        }
        // The short constructor always sends citycode, and it takes the value from the location
        // manager when the request is built, not from the caller.
        addParams("citycode", AMapLBSManager.newInstance().getCityCode());
    }

    public EventBannerRequest(String uid, String posId, String cityCode, String lasttime) {
        if (!TextUtils.isEmpty(uid)) {
            addParams("uid", uid);
        }
        if (!TextUtils.isEmpty(posId)) {
            addParams("posid", posId);
        }
        // In this constructor an empty cityCode means no city parameter at all; it does not fall
        // back to the location manager.
        if (!TextUtils.isEmpty(cityCode)) {
            addParams("citycode", cityCode);
        }
        if (!TextUtils.isEmpty(lasttime)) {
            addParams("lasttime", lasttime);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/public/ad";
    }
}
