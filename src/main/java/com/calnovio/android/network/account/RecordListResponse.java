/*
 * Parses the reply as a JSON array of Colleges into dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class RecordListResponse extends BaseAppResponse {

    /**
     * Starts empty so callers get a list before any parse.
     */
    private List<Colleges> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String rawMsg) {
        // Replaces the list on each parse rather than appending.
        dataList = mGson.fromJson(rawMsg,new TypeToken<List<Colleges>>(){}.getType());

    }

    public List<Colleges> getDataList() {
        return dataList;
    }

    public void setDataList(List<Colleges> dataList) {
        this.dataList = dataList;
    }
}
