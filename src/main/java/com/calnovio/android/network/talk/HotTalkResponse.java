/*
 * Parses the recommended threads, a JSON array, into NewTalkModel items; the initial empty list is
 * replaced by Gson's result, which is null on empty input.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class HotTalkResponse extends BaseAppResponse {

    private List<NewTalkModel> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String jsonData) {
        dataList = mGson.fromJson(jsonData, new TypeToken<List<NewTalkModel>>(){}.getType());
    }

    public List<NewTalkModel> getDataList() {
        return dataList;
    }
}
