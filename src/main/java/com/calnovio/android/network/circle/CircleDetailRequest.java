/*
 * Fetches one post's details from /api/circle/Detail, with action fixed at 2 and the base class's
 * location parameters appended.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 动态详情请求
 */

public class CircleDetailRequest extends BaseAppRequest {
    public CircleDetailRequest(String circle_id, String uid) {
        addParams("circle_id", circle_id);
        // The viewer uid is optional and is left out when empty.
        if (!TextUtils.isEmpty(uid)) {
            addParams("uid", uid);
        }
        addParams("action", "2");

        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/circle/Detail";
    }

}
