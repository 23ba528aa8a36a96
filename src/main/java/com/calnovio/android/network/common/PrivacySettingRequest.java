/*
 * Requests the user's privacy fields, sending only the user id under uid.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class PrivacySettingRequest extends BaseAppRequest {
    /**
     * 获取隐私设置项
     *
     */
    public PrivacySettingRequest() {
        addUserId("uid");
    }

    @Override
    public String getApiUrl() {
        return "/api/user/PrivacyFields";
    }


}
