/*
 * Decodes the body as a list of Event and appends it to dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Event;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SocialDetailEventListResponse extends BaseAppResponse {
    private List<Event> dataList = new ArrayList<>();

    public SocialDetailEventListResponse() {}

    @Override
    public void parseJsonData(String dataJson) {
        List<Event> list = mGson.fromJson(dataJson, new TypeToken<List<Event>>() {
        }.getType());

        // A null or empty decode leaves dataList as it was, so getDataList returns an empty list,
        // never null.
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
    }

    public List<Event> getDataList() {
        return dataList;
    }
}
