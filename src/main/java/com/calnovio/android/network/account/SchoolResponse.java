/*
 * Parses the reply as a JSON array of School into dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.School;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找大学反馈
 */

public class SchoolResponse extends BaseAppResponse {

    /**
     * Starts empty so callers get a list before any parse.
     */
    private List<School> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String rawMsg) {

        // Each parse replaces the list with mGson's result rather than adding to it.
        dataList = mGson.fromJson(rawMsg, new TypeToken<List<School>>() {
        }.getType());

    }

    public List<School> getDataList() {
        return dataList;
    }

    public void setDataList(List<School> dataList) {
        this.dataList = dataList;
    }


}
