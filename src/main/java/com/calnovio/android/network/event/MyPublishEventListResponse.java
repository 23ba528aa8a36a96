package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Event;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的活动（提现列表）
 */
public class MyPublishEventListResponse extends BaseAppResponse {

    private List<Event> mEventList = new ArrayList<>();

    /**
     * The data is an array of events. Empty data or the literal "false" leaves an empty list.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        List<Event> list = mGson.fromJson(jsonData, new TypeToken<List<Event>>() {
        }.getType());
        if (list != null) {
            mEventList.addAll(list);
        }
    }

    public List<Event> getEventList() {
        return mEventList;
    }
}
