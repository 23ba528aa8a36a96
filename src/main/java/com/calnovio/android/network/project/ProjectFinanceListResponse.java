/*
 * Parses a response body holding a JSON array into a list of FinanceList objects through the
 * inherited mGson, and keeps that list for callers to read with the getter once parseJsonData has
 * run.
 */
package com.calnovio.android.network.project;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.FinanceList;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectFinanceListResponse extends BaseAppResponse {

    private List<FinanceList> financeInfoList;

    @Override
    public void parseJsonData(String jsonData) {
        if(financeInfoList == null) {
            financeInfoList = new ArrayList<>();
        }
        financeInfoList.clear();
        // The list created and cleared above is replaced here by the one Gson builds.
        financeInfoList = mGson.fromJson(jsonData, new TypeToken<List<FinanceList>>() {
        }.getType());
    }

    public List<FinanceList> getFinanceInfoList() {
        return financeInfoList;
    }

    public void setFinanceInfoList(List<FinanceList> financeInfoList) {
        this.financeInfoList = financeInfoList;
    }
}
