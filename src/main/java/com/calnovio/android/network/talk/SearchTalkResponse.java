/*
 * Parses the thread search reply as a list of NewTalkModel, which getDataList returns.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索帖子
 */
public class SearchTalkResponse extends BaseAppResponse {

    /**
     * Starts as an empty list, but parseJsonData replaces it with Gson's result, which is null for
     * an empty body.
     */
    private List<NewTalkModel> dataList = new ArrayList<>();


    @Override
    public void parseJsonData(String json) {

        dataList = mGson.fromJson(json, new TypeToken<List<NewTalkModel>>() {
        }.getType());
    }

    public List<NewTalkModel> getDataList() {
        return dataList;
    }
}
