/*
 * Parses the medal list, a JSON array, into Honor items.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Honor;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class HonorListDataResponse extends BaseAppResponse {

    private List<Honor> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<Honor>>() {
        }.getType());
    }

    public List<Honor> getDataList() {
        // A null left by empty input or by no parsing is swapped for an empty list, which is
        // stored, so later calls return that same instance.
        if (mDataList == null) {
            mDataList = new ArrayList<Honor>();
        }
        return mDataList;
    }

}
