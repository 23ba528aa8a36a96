/*
 * Turns a response body into a single OrderPriceBean with Gson and exposes it through getDataList,
 * which returns null before parseJsonData runs or when Gson yields null for the body.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.OrderPriceBean;
import com.calnovio.android.network.BaseAppResponse;

public class OrderPriceResponse extends BaseAppResponse {
    private OrderPriceBean mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<OrderPriceBean>() {
        }.getType());
    }

    public OrderPriceBean getDataList() {
        return mDataList;
    }
}
