/*
 * Parses a JSON array payload into VoteListBean items with Gson, and getTalk returns the list.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class VoteListResponse extends BaseAppResponse {

    /**
     * Empty before parsing; Gson turns a null or empty payload into null, which then replaces it.
     */
    private List<VoteListBean> dataList = new ArrayList<>();
    @Override
    public void parseJsonData(String dataJson) {
        dataList = mGson.fromJson(
                dataJson,
                new TypeToken<List<VoteListBean>>() {}.getType());
    }
    public List<VoteListBean> getTalk() {
        return dataList;
    }
}
