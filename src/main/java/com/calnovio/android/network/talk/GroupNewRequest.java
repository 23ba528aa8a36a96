/*
 * Loads the group home data from groupteam index1 for the logged-in user. The uid is taken from
 * AccountManager when the request is constructed.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

/**【群】获取群组团首页信息*/
public class GroupNewRequest extends BaseAppRequest {
    public GroupNewRequest() {
        addParams("uid", AccountManager.newInstance().getLoginUid());
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/index1";
    }
}
