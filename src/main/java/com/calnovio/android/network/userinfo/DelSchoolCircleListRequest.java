/*
 * Carries the uid and the circle id, sent as "college_circle_id", to the college circle delete
 * endpoint. It keeps the base request type.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class DelSchoolCircleListRequest extends BaseAppRequest {

    public DelSchoolCircleListRequest(String uid, String cid) {
        addParams("uid", uid);
        addParams("college_circle_id", cid);
    }

    @Override
    public String getApiUrl() {
        return "/api/college/CollegeCircleDelete";
    }
}
