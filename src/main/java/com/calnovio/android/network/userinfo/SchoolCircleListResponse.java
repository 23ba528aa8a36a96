/*
 * Parses the body as a list of NewTalkModel and appends it to a list that starts empty and is
 * never cleared. Parsing twice on one object therefore keeps both pages.
 */
package com.calnovio.android.network.userinfo;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SchoolCircleListResponse extends BaseAppResponse {

    private List<NewTalkModel> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String jsonData) {
        List<NewTalkModel> talkModels = mGson.fromJson(jsonData, new TypeToken<List<NewTalkModel>>() {
        }.getType());

        // A null or empty result leaves the list as it was.
        if (talkModels == null || talkModels.isEmpty()) {
            return;
        }

        dataList.addAll(talkModels);
    }

    public List<NewTalkModel> getDataList() {
        return dataList;
    }
}
