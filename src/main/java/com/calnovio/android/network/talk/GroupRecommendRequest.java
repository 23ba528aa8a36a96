/*
 * Requests groupteams recommended for the logged-in user; the uid is read from AccountManager when
 * the object is built, and every page asks for a fixed size of 3.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;

public class GroupRecommendRequest extends BaseAppRequest {

    public GroupRecommendRequest(int pageIndex) {
        addParams("uid", AccountManager.newInstance().getLoginUid());
        addParams("page", pageIndex);
        addParams("size", 3);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/RecommendByUser";
    }
}
