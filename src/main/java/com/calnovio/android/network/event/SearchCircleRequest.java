/*
 * Builds a circle search request for one page, adding page and size, location and the user id
 * through base class helpers before an optional keyword.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

import java.net.URLEncoder;

public class SearchCircleRequest extends BaseAppRequest {

    public SearchCircleRequest(String keyword, int page) {
        addPageAndSize(page);
        addLocationParam();
        addUserId("uid");
        if (!TextUtils.isEmpty(keyword)) {
            // Null or empty keywords are left out; otherwise the keyword is encoded by the
            // one-argument URLEncoder.encode, which uses the platform default charset.
            addParams("keyword", URLEncoder.encode(keyword));
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/circle/SearchV1";
    }
}
