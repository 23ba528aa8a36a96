/*
 * Parses the reply, a JSON array, into the list of users who liked an object.
 */
package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 * 赞过的人员列表
 */
public class GetDiggUserResponse extends BaseAppResponse {

    /**
     * Null until parseJsonData runs; getmLikeUserList returns it as is.
     */
    private List<UserInfo> mLikeUserList;


    @Override
    public void parseJsonData(String jsonData) {
        mLikeUserList = mGson.fromJson(jsonData, new TypeToken<List<UserInfo>>() {
        }.getType());
    }

    public List<UserInfo> getmLikeUserList() {
        return mLikeUserList;
    }
}
