package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupJoinRequest extends BaseAppRequest{

    /**
     *
     * @param uid
     * @param group_id 小组ID
     * @param reason 申请原因
     */
    public GroupJoinRequest(String uid,String group_id,String reason) {

        addParams("uid",uid);// 登录用户UID
        addParams("group_id",group_id);// 小组ID
        // reason is always added, with no empty check, unlike the optional fields in the update
        // request.
        addParams("reason",reason);// 申请原因
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Join";
    }
}
