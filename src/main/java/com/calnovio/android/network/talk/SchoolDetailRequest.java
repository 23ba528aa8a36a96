/*
 * Requests the detail of one college circle by college_circle_id, for the user given in uid.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class SchoolDetailRequest extends BaseAppRequest {
    public SchoolDetailRequest(String userId, String collegeCircleId) {
        addParams("uid", userId);
        addParams("college_circle_id", collegeCircleId);
    }

    @Override
    protected String getApiUrl() {
        return "/api/college/CollegeCircleDetail";
    }
}
