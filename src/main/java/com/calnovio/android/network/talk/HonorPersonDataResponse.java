/*
 * Parses the user medal list, a JSON array, into HonorInfo items.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class HonorPersonDataResponse extends BaseAppResponse {

    private List<HonorInfo> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<HonorInfo>>() {
        }.getType());
    }

    public List<HonorInfo> getDataList() {
        // Replaces a null list with a new empty one and keeps it, so callers can iterate without a
        // null check.
        if (mDataList == null) {
            mDataList = new ArrayList<HonorInfo>();
        }
        return mDataList;
    }

}
