/*
 * Builds a paged, tag-filtered request that sends the user id, tag id, page index and page size as
 * separate parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class ToppedTalkAllRequest extends BaseAppRequest {
    public ToppedTalkAllRequest(String uid, String tagId, int pageIndex, int pageSize) {
        addParams("uid", uid);
        addParams("tag_id", tagId);
        addParams("page", pageIndex);
        addParams("size", pageSize);
    }

    @Override
    protected String getApiUrl() {
        return "/api/thread/GetStickListAll";
    }
}
