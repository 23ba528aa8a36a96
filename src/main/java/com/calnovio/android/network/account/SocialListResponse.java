/*
 * Decodes the body as a list of Social and appends it to dataList, which getDataList returns as
 * is.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Social;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SocialListResponse extends BaseAppResponse {
    private List<Social> dataList = new ArrayList<>();

    public SocialListResponse() {}

    @Override
    public void parseJsonData(String dataJson) {
        List<Social> list = mGson.fromJson(dataJson, new TypeToken<List<Social>>() {
        }.getType());

        // A null or empty decode adds nothing, so the list is empty but never null.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
    }

    public List<Social> getDataList() {
        return dataList;
    }
}
