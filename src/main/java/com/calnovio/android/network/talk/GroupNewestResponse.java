/*
 * Parses FreshContentList as a JSON array of FreshContentListBean. getTalk returns the list as
 * Gson produced it, which is null before parsing or for a null payload.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 *
 * /api/groupteam/FreshContentList
 *最新回复
 */
public class GroupNewestResponse extends BaseAppResponse {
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
