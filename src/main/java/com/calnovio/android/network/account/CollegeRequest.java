/*
 * Fetches a user's college records from /api/user/UserColleges by GET, keyed by ucollege_id.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 加入海归
 */

public class CollegeRequest extends BaseAppRequest {

    public CollegeRequest(String id) {
        addParams("ucollege_id", id);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/UserColleges";
    }
}
