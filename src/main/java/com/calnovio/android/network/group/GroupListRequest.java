/*
 * Requests a page of groups, 20 per page, with location and an optional type filter.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupListRequest extends BaseAppRequest{

    /**
     *  小组列表
     * @param uid
     * @param page
     * @param typeid
     */
    public GroupListRequest(String uid, int page ,int typeid) {
        // Page 0 becomes 1.
        if (page == 0)
            page = 1;
        addParams("uid", uid);
        addParams("page", String.valueOf(page));
        addParams("size", String.valueOf(20));
        addLocationParam();
        // A typeid of 0 sends no type_id key at all.
        if (typeid!=0)
            addParams("type_id", String.valueOf(typeid));

    }

    @Override
    public String getApiUrl() {
        return "/api/group/List";
    }
}
