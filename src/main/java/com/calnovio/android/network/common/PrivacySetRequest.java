/*
 * Sends one privacy key and its new value for the user, whose id is added under uid.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class PrivacySetRequest extends BaseAppRequest {
    /**
     * 设置隐私项
     *
     */
    public PrivacySetRequest(String key, String value) {
        addUserId("uid");
        addParams("key",key);
        addParams("value",value);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/Privacy";
    }

}
