/*
 * Parses the payload as a single ToppedTalkModel object with Gson and exposes it through getModel.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.ToppedTalkModel;
import com.calnovio.android.network.BaseAppResponse;

public class ToppedTalkResponse extends BaseAppResponse {

    private ToppedTalkModel model;

    @Override
    public void parseJsonData(String dataJson) {
        // Stays null before parsing and after a null or empty payload.
        model = mGson.fromJson(
                dataJson,
                new TypeToken<ToppedTalkModel>() {
                }.getType());
    }

    public ToppedTalkModel getModel() {
        return model;
    }
}
