/*
 * Maps the whole polling reply onto one LongNetWorkBean using the inherited Gson instance. getTalk
 * returns it, or null before parsing.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.modle.LongNetWorkBean;
import com.calnovio.android.network.BaseAppResponse;

public class LongNetWorkResponse extends BaseAppResponse {
    private LongNetWorkBean talk;

    @Override
    public void parseJsonData(String json) {
        // Gson returns null for an empty body, so callers of getTalk must allow for null.
        talk = mGson.fromJson(json, LongNetWorkBean.class);
    }

    public LongNetWorkBean getTalk() {
        return talk;
    }
}
