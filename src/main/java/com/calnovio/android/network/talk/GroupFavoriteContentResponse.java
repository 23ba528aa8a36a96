/*
 * Parses the payload the same way as GroupFavoriteContentListResponse: a JSON array of
 * FreshContentListBean held in talk, which stays null until parseJsonData runs.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 *
 * /api/groupteam/FavoriteContentList
 * 感兴趣列表
 */
public class GroupFavoriteContentResponse extends BaseAppResponse {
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
