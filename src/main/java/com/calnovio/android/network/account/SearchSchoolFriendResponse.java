/*
 * Decodes the body as a list of SchoolDetail and appends it to dataList, which starts empty and is
 * returned as is by getDataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolFriendResponse extends BaseAppResponse {
    private List<SchoolDetail> dataList = new ArrayList<>();

    public SearchSchoolFriendResponse() {}

    @Override
    public void parseJsonData(String dataJson) {
        List<SchoolDetail> list = mGson.fromJson(dataJson, new TypeToken<List<SchoolDetail>>() {
        }.getType());

        // A null or empty decode leaves dataList unchanged, so callers get an empty list rather
        // than null.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
    }

    public List<SchoolDetail> getDataList() {
        return dataList;
    }

}
