/*
 * Parses the identity certification reply into one UserInfo for getUserInfo.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 验证信息反馈
 */

public class PostIdenCertResponse extends BaseAppResponse {
    private UserInfo userInfo;

    @Override
    public void parseJsonData(String rawMsg) {
        // Overwrites any earlier result on each parse.
        userInfo = mGson.fromJson(rawMsg, UserInfo.class);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
