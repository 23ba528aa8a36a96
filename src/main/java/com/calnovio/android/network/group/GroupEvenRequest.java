/*
 * Requests one page of a group's events, sending uid, the page number as text, and group_id.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupEvenRequest extends BaseAppRequest{

    /**
     * @param uid
     * @param page
     * @param group_id 小组ID
     */
    public GroupEvenRequest(String uid, int page, String group_id) {

        addParams("uid",uid);// 登录用户UID
        // The page is sent unchanged, so 0 goes out as "0".
        addParams("page",page+"");
        addParams("group_id",group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Event";
    }
}
