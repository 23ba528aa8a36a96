/*
 * Builds a form POST to the group admin endpoint carrying the caller's uid, the group, the target
 * user ouid and an action code.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupAdminRequest extends BaseAppRequest {

    /**
     * @param uid       登录用户UID
     * @param group_id  小组ID
     * @param ouid      设置管理员用户
     * @param action    操作类型
     */
    public GroupAdminRequest(String uid, String group_id, String ouid, int action) {
        addParams("uid", uid);
        addParams("group_id", group_id);
        addParams("ouid", ouid);
        // The int action is sent as its decimal text, so 1 becomes "1".
        addParams("action", action + "");
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Admin";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
