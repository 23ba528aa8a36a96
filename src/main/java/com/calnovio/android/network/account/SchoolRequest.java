/*
 * Searches schools in a country for a uid, optionally by keyword.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 查找学校
 */
public class SchoolRequest extends BaseAppRequest {

    public SchoolRequest(String uid, String country_id, String key) {
        addParams("country_id", country_id);
        addParams("uid", uid);
        // country_id and uid are always sent; keyword only when non-empty.
        if (!TextUtils.isEmpty(key)) {
            addParams("keyword", key);
        }

    }

    @Override
    public String getApiUrl() {
        return "/api/public/SeachSchool";
    }
}
