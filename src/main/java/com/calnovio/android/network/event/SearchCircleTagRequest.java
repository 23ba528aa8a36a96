package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class SearchCircleTagRequest extends BaseAppRequest {

    /**
     * The page size is fixed at 200, and the keyword is sent unencoded as tag_name.
     */
    public SearchCircleTagRequest(String keyword, int page) {
        addParams("page", page);
        addParams("size", 200);
        addParams("tag_name", keyword);
    }

    @Override
    public String getApiUrl() {
        return "/api/circle/TagSearch";
    }
}
