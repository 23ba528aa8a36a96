/*
 * Holds a welfare list parsed from the data JSON array, and the setter lets callers put in their
 * own list.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Welfare;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利待响应
 */

public class WelfareResponse extends BaseAppResponse {
    private List<Welfare> welfaresInfoList;

    @Override
    public void parseJsonData(String dataJson) {
        if(welfaresInfoList==null){
            welfaresInfoList = new ArrayList<>();
        }
        welfaresInfoList.clear();
        // The Gson result replaces the field outright. The list is null when the data is empty or
        // JSON null, because the getter does not substitute an empty list.
        welfaresInfoList = mGson.fromJson(dataJson, new TypeToken<List<Welfare>>(){}.getType());
    }

    public List<Welfare> getWelfaresInfoList() {
        return welfaresInfoList;
    }

    public void setWelfaresInfoList(List<Welfare> welfaresInfoList) {
        this.welfaresInfoList = welfaresInfoList;
    }

}
