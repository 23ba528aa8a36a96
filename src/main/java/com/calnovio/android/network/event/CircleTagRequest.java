package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * Request for the circles of a tag, paged.
 */
public class CircleTagRequest extends BaseAppRequest {

    /**
     * Only the page is passed in; the page size comes from addPageAndSize.
     */
    public CircleTagRequest(String tag, int page) {
        addPageAndSize(page);
        addParams("tag_name", tag);
    }

    @Override
    public String getApiUrl() {
        return "/api/circle/TagCircleList";
    }
}
