/*
 * Parses the body into one StartPageAdBean with Gson; getStartPageAdBean returns null until
 * parseJsonData runs, and also when the body is JSON null or empty.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.StartPageAdBean;
import com.calnovio.android.network.BaseAppResponse;

public class StartPageResponse extends BaseAppResponse {
    private StartPageAdBean mStartPageAdBean;

    @Override
    public void parseJsonData(String jsonData) {
        mStartPageAdBean = mGson.fromJson(jsonData, new TypeToken<StartPageAdBean>() {
        }.getType());
    }

    public StartPageAdBean getStartPageAdBean() {
        return mStartPageAdBean;
    }
}
