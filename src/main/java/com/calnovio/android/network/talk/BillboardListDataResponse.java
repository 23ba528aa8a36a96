/*
 * Parses the payload with the base class's Gson into one RankListInfo, which is exposed through a
 * getter and a setter.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 下传上榜的榜单列表
 * **/
public class BillboardListDataResponse extends BaseAppResponse {

    RankListInfo rankInfo;

    @Override
    public void parseJsonData(String jsonData) {
        // toString on a String returns the same text, and a null jsonData throws here.
        rankInfo = mGson.fromJson(jsonData.toString(),new TypeToken<RankListInfo>(){}.getType());
    }

    public RankListInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankListInfo rankInfo) {
        this.rankInfo = rankInfo;
    }
}
