/*
 * Collects schools parsed from a JSON array into dataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 校友圈列表反馈
 */

public class SchoolFriendListResponse extends BaseAppResponse {


    /**
     * Only ever appended to, so the same list object is returned each time.
     */
    private List<SchoolDetail> dataList = new ArrayList<>();

    @Override
    public void parseJsonData(String rawMsg) {
        List<SchoolDetail> list = mGson.fromJson(rawMsg,new TypeToken<List<SchoolDetail>>(){}.getType());
        // A null or empty result adds nothing; two parses of 10 items each leave 20.
        if(list!=null&&list.size()>0){
            dataList.addAll(list);
        }
    }

    public List<SchoolDetail> getDataList() {
        return dataList;
    }
}
