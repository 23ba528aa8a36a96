/*
 * Fetches one group's details, sending uid and group_id with BaseAppRequest's default request
 * type.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupDetailRequest extends BaseAppRequest {
    public GroupDetailRequest(String uid, String group_id) {
        addParams("uid", uid);
        addParams("group_id", group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Detail";
    }
}
