/*
 * Requests a page of associations near the current coordinates, optionally filtered by keyword and
 * limited to hot ones.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

public class SocialListRequest extends BaseAppRequest {

    public SocialListRequest(String uid, String keyword, boolean isHotType, int p, int size) {
        addParams("uid", uid);

        addParams("page", p);

        addParams("size", size);

        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());

        // Keyword and hot are optional: a blank keyword is left out, and hot is sent as 1 only
        // when isHotType is true, never as 0.
        if (!TextUtils.isEmpty(keyword)) {
            addParams("keyword", keyword);
        }

        if (isHotType) {
            addParams("hot", 1);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/Association/list";
    }
}
