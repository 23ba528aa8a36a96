/*
 * Parses the member list payload, a single JSON object rather than an array, into
 * GroupUserListBean for getTalk.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.calnovio.android.network.BaseAppResponse;

public class GroupUserListResponse extends BaseAppResponse{

    private GroupUserListBean talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData.toString(), new TypeToken<GroupUserListBean>(){}.getType());
    }

    public GroupUserListBean getTalk() {
        return talk;
    }
}
