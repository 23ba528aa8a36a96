/*
 * Parses the reply as a JSON array of Major into dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Major;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询专业反馈
 */
public class MajorListResponse extends BaseAppResponse {

    /**
     * Starts empty so getDataList has a list before any parse.
     */
    private List<Major> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String rawMsg) {
        // Replaces rather than appends, so each parse drops earlier results.
        dataList = mGson.fromJson(rawMsg,new TypeToken<List<Major>>(){}.getType());
    }

    public List<Major> getDataList() {
        return dataList;
    }

    public void setDataList(List<Major> dataList) {
        this.dataList = dataList;
    }
}
