/*
 * Parses one medal's details, a single JSON object, into HonorInfo; setmDataList lets callers swap
 * the stored value, and a later parseJsonData call overwrites it.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.network.BaseAppResponse;

public class HonorShareDataResponse extends BaseAppResponse {

    private HonorInfo mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<HonorInfo>() {
        }.getType());
    }

    public HonorInfo getmDataList() {
        return mDataList;
    }

    public void setmDataList(HonorInfo mDataList) {
        this.mDataList = mDataList;
    }
}
