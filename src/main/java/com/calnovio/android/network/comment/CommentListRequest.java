/*
 * Builds the paged comment-list query for one object and picks a multi-layer or a flat list
 * endpoint from the aid it was built with.
 */
package com.calnovio.android.network.comment;

import com.calnovio.android.base.Constant;
import com.calnovio.android.network.BaseAppRequest;

public class CommentListRequest extends BaseAppRequest {
    private int aid;

    public CommentListRequest(int aId, String oId, int page) {
        // A non-positive aId adds no parameters and leaves aid at 0.
        if (aId <= 0) {
            return;
        }
        // Page 0 is sent as page 1; negative pages pass through unchanged.
        if (page == 0) {
            page = 1;
        }
        addParams("aid", String.valueOf(aId));
        addParams("oid", oId);
        addPageAndSize(page);
        this.aid = aId;
    }

    @Override
    public String getApiUrl() {
        if (aid == Constant.PUBLIC_API_TYPE_TALK) {
            return "/api/public/CommentListMultiLayer";
        } else {
            return "/api/public/CommentList";
        }
    }
}
