/*
 * Requests the score records of a uid from the jifen endpoint, with the base class's request type.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 我的积分记录
 */
public class ScoreRequest extends BaseAppRequest {

    public ScoreRequest(String uid){
        addParams("uid",uid);
    }
    @Override
    public String getApiUrl() {
        return "/api/user/jifen";
    }
}
