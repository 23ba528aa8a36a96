/*
 * Maps a JSON array of groups straight to a list of GroupInfo with Gson.
 */
package com.calnovio.android.network.group;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupListResponse extends BaseAppResponse {


    private List<GroupInfo> groupInfoList;

    @Override
    public void parseJsonData(String jsonData) {

        if (groupInfoList == null)
            groupInfoList = new ArrayList<>();
        groupInfoList.clear();

        // This assignment replaces the list prepared just above, and Gson returns null for an
        // empty body, so groupInfoList can end up null.
        groupInfoList = mGson.fromJson(jsonData,
                new TypeToken<List<GroupInfo>>() {
                }.getType());

    }

    public List<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public void setGroupInfoList(List<GroupInfo> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }
}
