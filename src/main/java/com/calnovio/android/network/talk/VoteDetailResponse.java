/*
 * Parses the payload as one VoteDetailBean object with Gson, exposed through getTalk.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.network.BaseAppResponse;

public class VoteDetailResponse extends BaseAppResponse {

    /**
     * Holds a blank bean before parsing; a null or empty payload replaces it with null.
     */
    private VoteDetailBean dataList = new VoteDetailBean();
    @Override
    public void parseJsonData(String dataJson) {
        dataList = mGson.fromJson(
                dataJson,
                new TypeToken<VoteDetailBean>() {}.getType());
    }
    public VoteDetailBean getTalk() {
        return dataList;
    }
}
