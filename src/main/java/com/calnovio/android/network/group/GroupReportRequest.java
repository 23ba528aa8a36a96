/*
 * Builds a group report request that carries the user id, the group id and the reason text
 * supplied by the caller.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupReportRequest extends BaseAppRequest {

    public GroupReportRequest(String uid, String groupId, String reason) {
        addParams("uid", uid);
        addParams("group_id", groupId);
        addParams("", reason);
    }

    @Override
    public String getApiUrl() {
        return "";
    }
}
