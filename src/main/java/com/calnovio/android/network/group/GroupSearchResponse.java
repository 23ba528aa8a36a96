package com.calnovio.android.network.group;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the groups returned by a search. parseJsonData reads the whole body as a JSON array of
 * GroupInfo with the base class's Gson instance and exposes the result through the getter.
 */
public class GroupSearchResponse extends BaseAppResponse {

    private List<GroupInfo> groupInfoList;

    @Override
    public void parseJsonData(String jsonString) {
        if (groupInfoList == null) groupInfoList = new ArrayList<>();
        groupInfoList.clear();
        // The new list replaces the old reference, so a list the caller held from an earlier parse
        // keeps its old contents. A JSON null body sets the field to null.
        groupInfoList = mGson.fromJson(jsonString, new TypeToken<List<GroupInfo>>() {
        }.getType());
    }

    public List<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public void setGroupInfoList(List<GroupInfo> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }
}
