/*
 * Parses the RecommendByUser payload, a JSON array, into GroupBean.GroupTeamBean items; getTalk
 * returns that list, or null before parsing or when Gson gets empty input.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class GroupRecommendResponse extends BaseAppResponse {

    private List<GroupBean.GroupTeamBean> talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData, new TypeToken<List<GroupBean.GroupTeamBean>>(){}.getType());
    }

    public List<GroupBean.GroupTeamBean> getTalk() {
        return talk;
    }
}
