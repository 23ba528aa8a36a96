/*
 * Parses the UserColleges payload with Gson as a JSON array of Colleges into dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入海归
 */

public class CollegeResponse extends BaseAppResponse{

    /**
     * Starts as an empty list so getDataList has a list to return before any parse. Both parsing
     * and setDataList replace the list rather than adding to it.
     */
    private List<Colleges> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String data) {
        dataList = mGson.fromJson(data, new TypeToken<List<Colleges>>() {
        }.getType());
    }

    public List<Colleges> getDataList() {
        return dataList;
    }

    public void setDataList(List<Colleges> dataList) {
        this.dataList = dataList;
    }
}
