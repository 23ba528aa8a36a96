/*
 * Response for the financing update; parseJsonData reads nothing from the body.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppResponse;

public class ProjectUpdateFinanceResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {
    }

}
