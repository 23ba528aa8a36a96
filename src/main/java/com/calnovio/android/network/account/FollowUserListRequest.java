/*
 * Form POST searching users by keyword for a uid and page, with location parameters added.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 搜索好友
 */

public class FollowUserListRequest extends BaseAppRequest {

    public FollowUserListRequest(String uid,String key,int page) {
        // Page 0 is sent as "1"; any other value, negative included, goes as is.
        if(page==0){
            page = 1;
        }
        addParams("uid",uid);
        addParams("keyword",key);
        addParams("page",page+"");
        addLocationParam();

    }
    @Override
    public String getApiUrl() {
        return "/api/list/Search";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
