/*
 * Pages through the interest list for uid from FavoriteContentList. Page and size parameters are
 * added by addPageAndSize(page).
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/groupteam/FavoriteContentList
 * 感兴趣列表
 */
public class GroupFavoriteContentListRequest extends BaseAppRequest {
    public GroupFavoriteContentListRequest(String uid, int page) {
        addParams("uid", uid);
        addPageAndSize(page);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/FavoriteContentList";
    }
}
