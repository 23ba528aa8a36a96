/*
 * Parses the payload as a JSON array of GroupBean.GroupTeamBean entries. getTalk returns that
 * list, which is null until parseJsonData runs.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 *api/groupteam/List
 *群组团列表
 */
public class GroupNewListResponse extends BaseAppResponse {
    private List<GroupBean.GroupTeamBean> talk;

    @Override
    public void parseJsonData(String data) {
        talk = mGson.fromJson(data, new TypeToken<List<GroupBean.GroupTeamBean>>() {
        }.getType());
    }

    public List<GroupBean.GroupTeamBean> getTalk() {
        return talk;
    }
}
