/*
 * Turns a response body into a single OrderDetailBean with Gson and exposes it through
 * getDataList, which returns null before parseJsonData runs or when Gson yields null for the body.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.OrderDetailBean;
import com.calnovio.android.network.BaseAppResponse;

public class OrderDetailResponse extends BaseAppResponse {
    private OrderDetailBean mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<OrderDetailBean>() {
        }.getType());
    }

    public OrderDetailBean getDataList() {
        return mDataList;
    }
}
