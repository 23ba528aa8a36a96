/*
 * Decodes the body as a list of UserInfo members and appends it to dataList, which getDataList
 * returns as is.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SocialDetailVipListResponse extends BaseAppResponse {
    private List<UserInfo> dataList = new ArrayList<>();

    public SocialDetailVipListResponse() {}

    @Override
    public void parseJsonData(String dataJson) {
        List<UserInfo> list = mGson.fromJson(dataJson, new TypeToken<List<UserInfo>>() {
        }.getType());

        // A null or empty decode adds nothing, so the list stays empty rather than null.
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
    }

    public List<UserInfo> getDataList() {
        return dataList;
    }
}
