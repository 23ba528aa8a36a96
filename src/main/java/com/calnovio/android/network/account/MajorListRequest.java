/*
 * Searches majors by keyword, using the base request type.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 专业列表
 */

public class MajorListRequest  extends BaseAppRequest{
    public MajorListRequest(String key){
        // With a null or empty key no keyword is sent at all.
        if (!TextUtils.isEmpty(key)){
            addParams("keyword", key);
        }
    }
    @Override
    public String getApiUrl() {
        return "/api/public/SeachMajor";
    }
}
