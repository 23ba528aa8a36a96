/*
 * Builds a GET to /api/login/AppUpdate that checks whether a newer app version exists.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.UpdateVersionType;

/**
 * 检测新版本
 */

public class CheckVersionRequest extends BaseAppRequest {


    /**
     * 提建议 ，检测新版本
     *
     * @param version           当前版本
     * @param updateVersionType 版本提示类型
     */
    public CheckVersionRequest(String version, UpdateVersionType updateVersionType) {
        // version is dropped when it is null or empty, while os is always sent as "android".
        if (!TextUtils.isEmpty(version)) {
            addParams("version", version);
        }
        addParams("os", "android");
        // btnid is added only for a non-zero prompt type, so 0 sends no btnid. updateVersionType
        // itself must be non-null, or this line throws.
        if (updateVersionType.getUpdateVersionType() != 0) {
            addParams("btnid", updateVersionType.getUpdateVersionType());
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/login/AppUpdate";
    }
}
