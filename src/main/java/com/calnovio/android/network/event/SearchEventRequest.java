package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * <p>
 * Description: 搜索活动
 */
public class SearchEventRequest extends BaseAppRequest {

    private static final String KEY_PAGE = "page";
    private static final String KEY_SIZE = "size";

    /**
     * page and size are sent as strings, so 2 becomes "2". The keyword is passed as given.
     */
    public SearchEventRequest(String uid, String keywords, int page, int size) {
        addParams("uid", uid);
        addParams(KEY_PAGE, page + "");
        addParams(KEY_SIZE, size + "");
        addParams("keyword", keywords);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/Search";
    }
}
