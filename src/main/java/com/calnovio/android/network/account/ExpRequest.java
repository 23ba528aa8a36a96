/*
 * Adds a new college certification record through /api/user/AddUserCollege by GET. It passes the
 * isNew flag under the key new, along with the same school and major fields as EditextRequest.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 新加学信认证
 */

public class ExpRequest extends BaseAppRequest {

    public ExpRequest(String isNew, String cid, String schoolId, String schoolName, String majorId,
                      String education, String graduate, String album, String majorName) {
        addParams("new", isNew);
        addParams("country_id", cid);
        addParams("school_id", schoolId);
        addParams("school_name", schoolName);
        // majorId falls back to "0" when it is null or empty.
        if (!TextUtils.isEmpty(majorId)) {
            addParams("major_id", majorId);
        } else {
            addParams("major_id", "0");
        }
        addParams("major_name", majorName);
        addParams("education", education);
        addParams("graduate", graduate);
        // album is left out entirely when it is null or empty, so no empty album parameter is
        // sent.
        if (!TextUtils.isEmpty(album)) {
            addParams("album", album);
        }
    }


    @Override
    public String getApiUrl() {
        return "/api/user/AddUserCollege";
    }
}
