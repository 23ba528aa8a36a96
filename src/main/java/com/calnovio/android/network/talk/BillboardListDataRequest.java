/*
 * Builds a paged ranking-list request whose endpoint path comes from the caller instead of being
 * fixed. getApiUrl returns that stored path.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 下传上榜的榜单列表
 * **/
public class BillboardListDataRequest extends BaseAppRequest {
    private String api;

    public BillboardListDataRequest(String uid, int page, String api,String type,String regioncode) {
        this.api = api;
        // If api is null or empty, no parameters are added, and the request keeps only the empty
        // path.
        if (TextUtils.isEmpty(api)){
            return;
        }
        addParams("uid", uid);
        addParams("page", String.valueOf(page));
        // Page size is fixed at 20 per page.
        addParams("size", "20");
        addParams("type", type);
        addParams("regioncode", regioncode);
    }

    @Override
    protected String getApiUrl() {
        return api;
    }
}
