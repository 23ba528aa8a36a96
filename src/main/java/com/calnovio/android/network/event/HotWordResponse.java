/*
 * Reads the hot-word reply with Gson as a JSON array of strings.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class HotWordResponse extends BaseAppResponse {

    private List<String> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<String>>() {}.getType());
    }

      /**
       * Never returns null: when there is no parse result, an empty list is created and kept for
       * later calls.
       */
      public List<String> getHotCircleTagList() {
        if (mDataList == null)
            mDataList = new ArrayList<String>();

        return mDataList;
    }
}
