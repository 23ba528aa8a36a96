/*
 * Parses the whole body with Gson as a list of NewTalkModel.
 */
package com.calnovio.android.network.userinfo;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class PersonalTalkListResponse extends BaseAppResponse {

    private List<NewTalkModel> mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        mDataList = mGson.fromJson(jsonData, new TypeToken<List<NewTalkModel>>() {
        }.getType());
    }

    public List<NewTalkModel> getDataList() {
        // The field is null before any parse, or after Gson yields null. In that case the getter
        // creates an empty list once and keeps it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        return mDataList;
    }
}
