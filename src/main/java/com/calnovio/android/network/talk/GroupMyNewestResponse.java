/*
 * Parses MyContentList into FreshContentListBean entries, the same element type the favorite and
 * fresh content responses use. getTalk returns null until parsing runs.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 *
 * /api/groupteam/MyContentList
 * 我的最新回复
 */
public class GroupMyNewestResponse extends BaseAppResponse {
    private List<FreshContentListBean> talk;

    @Override
    public void parseJsonData(String data) {
        talk = mGson.fromJson(data.toString(), new TypeToken<List<FreshContentListBean>>() {
        }.getType());
    }

    public List<FreshContentListBean> getTalk() {
        return talk;
    }
}
