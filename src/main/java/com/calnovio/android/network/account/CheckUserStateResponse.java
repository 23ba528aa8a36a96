/*
 * Maps the getUserStatus payload, a JSON object, onto a UserStateModel with Gson and exposes it
 * through getUserStateModel.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.modle.UserStateModel;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 查看用户是否是别人的关注或者粉丝
 */

public class CheckUserStateResponse extends BaseAppResponse {

    private UserStateModel userStateModel;

    @Override
    public void parseJsonData(String data) {
        userStateModel = mGson.fromJson(data, UserStateModel.class);
    }

    public UserStateModel getUserStateModel() {
        return userStateModel;
    }
}
