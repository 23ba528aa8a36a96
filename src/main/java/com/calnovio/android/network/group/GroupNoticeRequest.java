/*
 * Requests one page of the user's group messages, 20 per page.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupNoticeRequest extends BaseAppRequest {

    /**
     *  获取小组消息列表
     * @param uid
     * @param page
     */
    public GroupNoticeRequest(String uid, int page) {
        // A page of 0 is sent as 1; other values pass through unchanged.
        if (page == 0)
            page = 1;
        addParams("uid", uid);
        addParams("page", page+"");
        addParams("size", String.valueOf(20));
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Message";
    }
}
