/*
 * Parses a JSON array payload into NewTalkModel items with Gson and exposes the resulting list.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class ToppedTalkAllResponse extends BaseAppResponse {
    /**
     * Starts as an empty list, so reads before parsing get an empty list; a null or empty payload
     * replaces it with null.
     */
    private List<NewTalkModel> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String dataJson) {
        dataList = mGson.fromJson(
                dataJson,
                new TypeToken<List<NewTalkModel>>() {
                }.getType());
    }

    public List<NewTalkModel> getDataList() {
        return dataList;
    }
}
