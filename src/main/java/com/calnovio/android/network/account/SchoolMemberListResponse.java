/*
 * Collects users parsed from a JSON array into dataList, appending on every parse.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SchoolMemberListResponse extends BaseAppResponse {


    /**
     * Never reassigned, so getDataList always returns the same growing list.
     */
    private List<UserInfo> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String rawMsg) {
        List<UserInfo> list = mGson.fromJson(rawMsg,new TypeToken<List<UserInfo>>(){}.getType());
        // A null or empty result leaves the list unchanged.
        if(list!=null&&!list.isEmpty()){
            dataList.addAll(list);
        }
    }

    public List<UserInfo> getDataList() {
        return dataList;
    }
}
