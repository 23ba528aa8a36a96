/*
 * Maps a JSON array of group messages to a list of GroupMessage with Gson.
 */
package com.calnovio.android.network.group;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.GroupMessage;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeResponse extends BaseAppResponse{

    private List<GroupMessage> groupInfoList;

    @Override
    public void parseJsonData(String jsonData) {
        if (groupInfoList == null)
            groupInfoList = new ArrayList<>();
        groupInfoList.clear();

        // The assignment replaces the list just cleared, so a list given through setGroupInfoList
        // is emptied and then dropped, and an empty body leaves groupInfoList null.
        groupInfoList = mGson.fromJson(jsonData,
                new TypeToken<List<GroupMessage>>() {}.getType());
    }

    public List<GroupMessage> getGroupInfoList() {
        return groupInfoList;
    }

    public void setGroupInfoList(List<GroupMessage> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }

}
