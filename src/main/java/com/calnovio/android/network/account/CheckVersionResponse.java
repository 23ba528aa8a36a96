/*
 * Turns the AppUpdate payload, a JSON object, into a VersionEntity with Gson, which callers read
 * back through getVersionEntity.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 检测新版本
 */

public class CheckVersionResponse extends BaseAppResponse {

    private VersionEntity versionEntity;

    @Override
    public void parseJsonData(String data) {
        versionEntity = mGson.fromJson(data, VersionEntity.class);
    }

    public VersionEntity getVersionEntity() {
        return versionEntity;
    }
}
