/*
 * Parses the hot-word reply as a JSON array of strings. getTalk returns that array, or null before
 * parsing or for an empty body.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.network.BaseAppResponse;

public class SearchHotResponse extends BaseAppResponse {
    private String[] talk;

    @Override
    public void parseJsonData(String json) {
        talk = mGson.fromJson(json.toString(), new TypeToken<String[]>() {
        }.getType());
    }

    public String[] getTalk() {
        return talk;
    }
}
