/*
 * Form-POSTs one ad id to the ad log endpoint; no other field is added here.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class AdvertiseIdRequest extends BaseAppRequest {

    public AdvertiseIdRequest(String mAdId) {
        addParams("ad_id", mAdId);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/AdLog"; // 广告日志
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
