/*
 * Parses the body as a JSON array of Event objects with Gson and hands the resulting list out
 * through getDataList.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Event;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 个人所有活动列表返回
 */
public class PersonalEventListResponse extends BaseAppResponse {
    private List<Event> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<Event>>() {
        }.getType());
    }

    /**
     * A null list, before parsing or after a JSON null body, is replaced by an empty one, so
     * callers never receive null.
     */
    public List<Event> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }


}
