/*
 * Decodes the whole body into a single Social; getDetailData returns it, and it is null until
 * parseJsonData runs.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Social;
import com.calnovio.android.network.BaseAppResponse;

public class SocialDetailResponse extends BaseAppResponse {
    private Social model;

    public SocialDetailResponse() {}

    @Override
    public void parseJsonData(String dataJson) {
        model = mGson.fromJson(dataJson, new TypeToken<Social>() {
        }.getType());

    }

    public Social getDetailData() {
        return model;
    }
}
