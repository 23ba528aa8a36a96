/*
 * Holds the report types that Gson parses from a JSON array in the body.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.ReportTypeBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportTypeResponse extends BaseAppResponse {
    private List<ReportTypeBean> mReportTypeList;

    /**
     * Starting with an empty list means getReportTypeList returns an empty list if no body is ever
     * parsed.
     */
    public ReportTypeResponse() {
        mReportTypeList = new ArrayList<>();
    }

    public List<ReportTypeBean> getReportTypeList() {
        return this.mReportTypeList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // The initial list is replaced by a new one built by Gson rather than filled in place.
        this.mReportTypeList = mGson.fromJson(jsonData, new TypeToken<List<ReportTypeBean>>() {
        }.getType());
    }
}
