/*
 * Gson maps the hot-tag reply onto a list of CircleTag.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class HotCircleResponse extends BaseAppResponse {

    private List<CircleTag> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<CircleTag>>() {}.getType());


    }

      /**
       * Creates and keeps an empty list on demand, so callers get a non-null list before any parse
       * or when the parse produced null.
       */
      public List<CircleTag> getHotCircleTagList() {
        if (mDataList == null)
            mDataList = new ArrayList<CircleTag>();

        return mDataList;
    }
}
