/*
 * Posts uid, bid and an action code as a form to /api/user/Black, which applies the action to bid
 * on uid's block list. action goes as text, so 1 is sent as "1".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 将黑名单加入拉黑列表
 */

public class DefriendRequest extends BaseAppRequest {

    /**
     * @param uid  用户uid
     * @param bid 要被拉黑的uid
     * @param action 操作类型
     */
    public DefriendRequest(String uid,String bid, int action) {
        addParams("uid",uid);
        addParams("bid",bid);
        addParams("action",action + "");
    }


    @Override
    public String getApiUrl() {
        return "/api/user/Black";
    }


    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
