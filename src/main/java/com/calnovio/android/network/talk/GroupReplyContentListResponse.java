/*
 * Parses the reply-content list, a JSON array, into FreshContentListBean items for getTalk;
 * malformed JSON makes Gson throw out of parseJsonData, since nothing here catches it.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class GroupReplyContentListResponse extends BaseAppResponse {

    private List<FreshContentListBean> talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData.toString(), new TypeToken<List<FreshContentListBean>>(){}.getType());
    }

    public List<FreshContentListBean> getTalk() {
        return talk;
    }
}
