/*
 * Holds the profile returned after an update. Gson maps the data JSON into one UserInfo, which
 * getUserInfo returns, and it is null until parseJsonData runs.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 修改用户信息响应
 */

public class UpdateMineResponse extends BaseAppResponse {

    private UserInfo mUserInfo;

    @Override
    public void parseJsonData(String dataJson) {
        mUserInfo = mGson.fromJson(dataJson, UserInfo.class);
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

}
