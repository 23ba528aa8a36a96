/*
 * Asks to leave a group, sending uid and group_id with BaseAppRequest's default request type.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupQuitRequest extends BaseAppRequest {

    /**
     * @param uid
     * @param group_id  小组ID
     */
    public GroupQuitRequest(String uid, String group_id) {
        addParams("uid", uid);
        addParams("group_id", group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Quit";
    }

}
