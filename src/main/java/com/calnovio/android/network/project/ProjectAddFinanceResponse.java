/*
 * Keeps nothing from the response to an add call.
 */
package com.calnovio.android.network.project;

import com.calnovio.android.network.BaseAppResponse;

public class ProjectAddFinanceResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonString) {

    }
}
