/*
 * Queries /api/login/GetAppVersionStatus by GET with the given version string and a platform
 * parameter that is always the constant "2".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 检查是否需要强制更新
 */

public class CheckForceUpdateRequest extends BaseAppRequest {

    /**
     * @param version 版本号
     */
    public CheckForceUpdateRequest(String version) {
        addParams("version", version);
        addParams("platform","2");
    }

    @Override
    public String getApiUrl() {
        return "/api/login/GetAppVersionStatus";
    }
}
