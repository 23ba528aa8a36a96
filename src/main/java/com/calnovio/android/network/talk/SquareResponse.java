/*
 * Maps the plaza reply onto a single SquareBean through the inherited Gson. Calling toString on
 * the String argument returns the same text.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 总广场列表(首页一级列表)
 */
public class SquareResponse extends BaseAppResponse {
    private SquareBean talk;

    @Override
    public void parseJsonData(String json) {
        talk = mGson.fromJson(json.toString(), new TypeToken<SquareBean>() {
        }.getType());
    }

    public SquareBean getTalk() {
        return talk;
    }
}
