/*
 * Reports the user's city and area codes to the location endpoint, after adding the location and
 * user id fields.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class LocationRequest extends BaseAppRequest {

    public LocationRequest(String cityCode,String adCode) {
        super();
        addLocationParam();
        addUserId("uid");
        addParams("citycode", cityCode);
        addParams("adcode", adCode);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/Location";
    }
}
