/*
 * Parses the user medal payload into one HonorInfoBean; the field starts as an empty bean, but
 * parseJsonData replaces it, with null on empty input.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.HonorInfoBean;
import com.calnovio.android.network.BaseAppResponse;

public class HonorNewPersonDataResponse extends BaseAppResponse {

    private HonorInfoBean mDataList = new HonorInfoBean();

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<HonorInfoBean>() {
        }.getType());
    }

    public HonorInfoBean getDataList() {
        return mDataList;
    }

}
