/*
 * Requests a page of threads for a school's college circle, sending the uid, school id, page and
 * size as text. Unlike SchoolCircleDataListRequest, it adds no location.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class SchoolCircleListRequest extends BaseAppRequest {

    public SchoolCircleListRequest(String userId, String schoolId, int page, int size) {
        addParams("uid", userId);
        addParams("school_id", schoolId);
        addParams("page", page + "");
        addParams("size", size + "");
    }

    @Override
    public String getApiUrl() {
        return "/api/college/CollegeThreadList";
    }
}
