/*
 * Parses the body as a JSON array of SearchNewResultBean items with Gson and returns them through
 * getHotCircleTagList.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.search.SearchNewResultBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchNewResultResponse extends BaseAppResponse {
    private List<SearchNewResultBean> mDataList;

    public SearchNewResultResponse() {
    }

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<SearchNewResultBean>>() {
        }.getType());
    }

    /**
     * A null list, before parsing or after a JSON null body, is swapped for a new empty list, so
     * callers never get null.
     */
    public List<SearchNewResultBean> getHotCircleTagList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

}
